/*
 * Adds no members to BaseRspInfoBO other than its serialVersionUID.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class ValidatePaymentInsRspBo extends BaseRspInfoBO{

	private static final long serialVersionUID = -8383627054747987829L;

}

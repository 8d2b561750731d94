/*
 * Empty response type for a Wopay single order refund; it adds nothing beyond BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class WopaySingleOrderRefundRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 8744396254926194060L;

}

/*
 * Adds nothing to BaseRspInfoBO; the response holds only inherited members.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class DeleteCashierTemplateRspBo extends BaseRspInfoBO{

	private static final long serialVersionUID = 5653466855174403413L;

}

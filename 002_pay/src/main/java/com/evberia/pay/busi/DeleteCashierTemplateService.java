/*
 * Declares deleteCashierTemplate, which maps a DeleteCashierTemplateReqBo to a
 * DeleteCashierTemplateRspBo reply object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.DeleteCashierTemplateReqBo;
import com.evberia.pay.busi.bo.rsp.DeleteCashierTemplateRspBo;

public interface DeleteCashierTemplateService {

	public DeleteCashierTemplateRspBo deleteCashierTemplate(DeleteCashierTemplateReqBo bo);

}

/*
 * Contract with one method that applies a cashier-template update request and reports the outcome
 * in a response object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.UpdateCashierTemplateReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateCashierTemplateRspBo;

public interface UpdateCashierTemplateService {

	public UpdateCashierTemplateRspBo updateCashierTemplate(UpdateCashierTemplateReqBo bo);

}

/*
 * Declares qryBindPhone, which takes a PmcQryBindPhoneReqBO and returns a PmcQryBindPhoneRspBO
 * reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.PmcQryBindPhoneReqBO;
import com.evberia.pay.busi.bo.rsp.PmcQryBindPhoneRspBO;

public interface PmcQryBindPhoneBusiService {

	public PmcQryBindPhoneRspBO qryBindPhone(PmcQryBindPhoneReqBO pmcQryBindPhoneReqBO);

}

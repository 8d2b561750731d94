/*
 * Declares dealWXJspPay, which takes a PmcWXJspPayReqBo and returns a PmcWXJspPayRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcWXJspPayReqBo;
import com.evberia.pay.busi.bo.PmcWXJspPayRspBo;

public interface PmcWXJspPayBusiService {

	public PmcWXJspPayRspBo dealWXJspPay(PmcWXJspPayReqBo pmcWXJspPayReqBo);

}

/*
 * Declares dealAliWebPay, which maps a PmcAliWebPayReqBo to a PmcAliWebPayRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcAliWebPayReqBo;
import com.evberia.pay.busi.bo.PmcAliWebPayRspBo;

public interface PmcAliWebPayBusiService {

	public PmcAliWebPayRspBo dealAliWebPay(PmcAliWebPayReqBo pmcAliWebPayReqBo);

}

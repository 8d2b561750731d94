/*
 * Declares dealAliScanPay, which maps a PmcAliScanPayReqBO to a PmcAliScanPayRspBO.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcAliScanPayReqBO;
import com.evberia.pay.busi.bo.PmcAliScanPayRspBO;

public interface PmcAliScanPayBusiService {

	public PmcAliScanPayRspBO dealAliScanPay(PmcAliScanPayReqBO pmcAliScanPayReqBO);

}

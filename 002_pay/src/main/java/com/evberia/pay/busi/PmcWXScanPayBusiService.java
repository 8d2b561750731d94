/*
 * Declares dealWXScanPay, which returns a PmcWXScanPayRspBO and may throw any checked Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcWXScanPayReqBO;
import com.evberia.pay.busi.bo.PmcWXScanPayRspBO;

public interface PmcWXScanPayBusiService {

	public PmcWXScanPayRspBO dealWXScanPay(PmcWXScanPayReqBO req) throws Exception;

}

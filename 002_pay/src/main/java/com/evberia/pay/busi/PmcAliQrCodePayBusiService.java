/*
 * Declares dealAliQrCodePay, which takes a PmcAliQrCodePayReqBO and returns a
 * PmcAlipayQrCodeRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcAliQrCodePayReqBO;
import com.evberia.pay.busi.bo.PmcAlipayQrCodeRspBo;

public interface PmcAliQrCodePayBusiService {

	public PmcAlipayQrCodeRspBo dealAliQrCodePay(PmcAliQrCodePayReqBO alipayQrCodeReq);

}

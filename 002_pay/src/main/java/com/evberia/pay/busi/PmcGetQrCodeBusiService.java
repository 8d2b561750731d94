/*
 * Declares getQrCode, which takes a GetQrCodeReqBo and returns a GetQrCodeRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.GetQrCodeReqBo;
import com.evberia.pay.busi.bo.rsp.GetQrCodeRspBo;

public interface PmcGetQrCodeBusiService {

	public GetQrCodeRspBo getQrCode(GetQrCodeReqBo qrCodeReq);

}

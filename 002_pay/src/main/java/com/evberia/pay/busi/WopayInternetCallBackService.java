/*
 * Contract that receives one Wopay internet callback request and returns the result of handling it
 * as a response object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.WopayInternetCallBackReqBo;
import com.evberia.pay.busi.bo.rsp.WopayInternetCallBackRspBo;

public interface WopayInternetCallBackService {

	public WopayInternetCallBackRspBo executeAndReceiveCallBack(WopayInternetCallBackReqBo bo);

}

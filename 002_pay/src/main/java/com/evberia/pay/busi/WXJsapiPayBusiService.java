/*
 * Contract that processes a JSAPI pay request into a response and lets any checked Exception reach
 * the caller.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.evberia.pay.busi.bo.WXJsapiPayBusiRspBO;

public interface WXJsapiPayBusiService {

	public WXJsapiPayBusiRspBO dealWxJsapiPay(WXJsapiPayBusiReqBO req) throws Exception;

}

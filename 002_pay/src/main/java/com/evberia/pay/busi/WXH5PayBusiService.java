/*
 * Contract that processes an H5 pay request into a response and may throw any checked Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WXH5PayBusiReqBO;
import com.evberia.pay.busi.bo.WXH5PayBusiRspBO;

public interface WXH5PayBusiService {

	public WXH5PayBusiRspBO dealWxH5Pay(WXH5PayBusiReqBO req) throws Exception;

}

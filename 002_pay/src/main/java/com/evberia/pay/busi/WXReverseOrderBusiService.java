/*
 * Contract that processes an order-reverse request into a response and lets any checked Exception
 * reach the caller.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WXReverseOrderBusiReqBO;
import com.evberia.pay.busi.bo.WXReverseOrderBusiRspBO;

public interface WXReverseOrderBusiService {

	public WXReverseOrderBusiRspBO dealReverseOrder(WXReverseOrderBusiReqBO req) throws Exception;

}

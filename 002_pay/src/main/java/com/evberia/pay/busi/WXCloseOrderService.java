/*
 * Contract that turns a close-order request into a response object and may throw any checked
 * Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WXCloseOrderReqBO;
import com.evberia.pay.busi.bo.WXCloseOrderRspBO;

public interface WXCloseOrderService {

	public WXCloseOrderRspBO createWXCloseOrder(WXCloseOrderReqBO req) throws Exception;

}

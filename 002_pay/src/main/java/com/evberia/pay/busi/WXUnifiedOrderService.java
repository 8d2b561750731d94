/*
 * Contract that places a unified order from a request and returns the same UnifiedOrderRspBO type
 * as the QR-code path.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.busi.bo.WXUnifiedOrderReqBO;

public interface WXUnifiedOrderService {

	public UnifiedOrderRspBO dealUnifiedOrder(WXUnifiedOrderReqBO req) throws Exception;

}

/*
 * Contract that creates a QR-code payment from an order id, merchant id, BigDecimal total fee and
 * a map of extra parameters, returning a UnifiedOrderRspBO.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.UnifiedOrderRspBO;

import java.math.BigDecimal;
import java.util.Map;

public interface WXQrCodePayService {

	public UnifiedOrderRspBO createWxQrCodePay(String orderId, String merchantId, BigDecimal totalFee, Map<String, Object> paramMap) throws Exception;

}

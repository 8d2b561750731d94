package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evberia.pay.busi.WXUnifiedOrderService;
import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.busi.bo.WXUnifiedOrderReqBO;

/** The WeChat jobs reach the stand-in through the ability relay (ability_switch=1) and its signatures match. */
public class WxStubSmokeTest {

	@BeforeClass
	public static void start() throws Exception {
		WxStubFixture.start();
	}

	@Test
	public void unifiedOrderGetsCodeUrlAndBadKeyIsRefused() throws Exception {
		long merchant = WxStubFixture.merchant("1900000101", "wxstubkey0000000000000000000001");
		UnifiedOrderRspBO rsp = PayContext.bean(WXUnifiedOrderService.class)
				.dealUnifiedOrder(req(merchant, "wxstubkey0000000000000000000001"));
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertTrue(rsp.getQrCode(), rsp.getQrCode().startsWith("weixin://wxpay/bizpayurl?pr="));

		UnifiedOrderRspBO refused = PayContext.bean(WXUnifiedOrderService.class).dealUnifiedOrder(req(merchant, "not the key"));
		assertEquals("8888", refused.getRspCode());
		assertEquals("签名错误", refused.getRspName());
	}

	private static WXUnifiedOrderReqBO req(long merchant, String key) {
		WXUnifiedOrderReqBO req = new WXUnifiedOrderReqBO();
		req.setOrderId(String.valueOf(WxStubFixture.order(merchant, 12300)));
		req.setMerchantId(String.valueOf(merchant));
		req.setTotalFee(new BigDecimal("1.23"));
		req.setAppId("wxstubapp0001");
		req.setMchId("1900000101");
		req.setKey(key);
		req.setTradeType("NATIVE");
		return req;
	}
}

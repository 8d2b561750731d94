/*
 * Tests run the WeChat pay business and comb services against the stub server started once for the
 * class, checking their responses and the P_ORDER and P_ORDER_PAY_TRANS rows that WxFixture reads
 * back. Where a service has both paths, a test loops over WxFixture.SWITCHES, relay "1" first and
 * then direct "0", and wraps each call in WxFixture.withSwitch so the setting is restored even
 * when an assertion fails. Each test makes its own merchant; most loops also take a new order on
 * each pass, because an order that already has a trade or a paid state would change what the
 * second pass sees. params and pageSign rebuild, from the fixture's Merchant, the parameter map
 * the services expect and the MD5 page signature a browser would check.
 */
package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.WxFixture.Merchant;
import com.evberia.pay.busi.GetWxAppidService;
import com.evberia.pay.busi.JspPayGetOpenidService;
import com.evberia.pay.busi.JspPayGetParamService;
import com.evberia.pay.busi.PmcGetQrCodeBusiService;
import com.evberia.pay.busi.PmcWXJspPayBusiService;
import com.evberia.pay.busi.WXJsapiPayBusiService;
import com.evberia.pay.busi.WXPayCallNotifyBusiService;
import com.evberia.pay.busi.WXPayOrderQueryService;
import com.evberia.pay.busi.WXUnifiedOrderService;
import com.evberia.pay.busi.bo.req.GetQrCodeReqBo;
import com.evberia.pay.busi.bo.GetWxAppidReqBO;
import com.evberia.pay.busi.bo.GetWxAppidRspBO;
import com.evberia.pay.busi.bo.JspPayGetOpenidReqBo;
import com.evberia.pay.busi.bo.JspPayGetOpenidRspBo;
import com.evberia.pay.busi.bo.JspPayGetParamReqBo;
import com.evberia.pay.busi.bo.JspPayGetParamRspBo;
import com.evberia.pay.busi.bo.PayNotifyFromAbilityReqBO;
import com.evberia.pay.busi.bo.PmcWXJspPayReqBo;
import com.evberia.pay.busi.bo.PmcWXJspPayRspBo;
import com.evberia.pay.busi.bo.QueryOrderPayStateReqBO;
import com.evberia.pay.busi.bo.QueryOrderPayStateRspBO;
import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.evberia.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.evberia.pay.busi.bo.WXPayOrderQueryReqBO;
import com.evberia.pay.busi.bo.WXPayOrderQueryRspBO;
import com.evberia.pay.busi.bo.WXUnifiedOrderReqBO;
import com.evberia.pay.busi.bo.rsp.GetQrCodeRspBo;
import com.evberia.pay.comb.PmcCloseOrderCombService;
import com.evberia.pay.comb.PmcUniPayIntfceService;
import com.evberia.pay.comb.PmcWspPayCombService;
import com.evberia.pay.comb.bo.GoodsDetail;
import com.evberia.pay.comb.bo.PmcCloseOrderCombReqBO;
import com.evberia.pay.comb.bo.PmcUniPayReqBO;
import com.evberia.pay.comb.bo.WspPayReqBO;
import com.evberia.pay.comb.bo.WspPayRspBO;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.BrandWCPayData;

import stubserver.StubState;
import stubserver.WxPayRoute;

/**
 * The WeChat pay jobs against the stand-in, each on both ability_switch values where its code has
 * both paths ("1" relay through the ability platform, "0" direct WeChat API).
 */
public class WxPayJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// Registers the ability app secret with the stub and starts it on 18080 once, before any
		// test of the class.
		WxFixture.start();
	}

	/**
	 * Amount in yuan as a string; authCode is null for every method except barcode pay (10), where
	 * it carries the customer's code.
	 */
	static JSONObject uniPay(long orderId, String payMethod, String yuan, String authCode) throws Exception {
		PmcUniPayReqBO req = new PmcUniPayReqBO();
		req.setOrderId(String.valueOf(orderId));
		req.setTotalFee(yuan);
		req.setPayMethod(payMethod);
		req.setAuthCode(authCode);
		return PayContext.bean(PmcUniPayIntfceService.class).dealUniPay(req);
	}

	@Test
	public void uniPayQrCodeWritesTransAndReturnsCodeUrl() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			long order = WxFixture.order(m, "1.23");
			// The lambda can only capture order because it is declared inside the loop as an
			// effectively final local.
			JSONObject rsp = WxFixture.withSwitch(sw, () -> uniPay(order, "11", "1.23", null));
			assertEquals(rsp.toJSONString(), "0000", rsp.getString("rspCode"));
			assertTrue(rsp.getString("qrCode"), rsp.getString("qrCode").startsWith("weixin://wxpay/bizpayurl?pr="));
			assertTrue(Long.parseLong(rsp.getString("effectiveSeconds")) > 100);
			// trans returns status and pay method joined by "/", so "A00/11" means an unpaid trade
			// stored as QR code pay.
			assertEquals("A00/11", WxFixture.trans(rsp.getString("payOrderId")));
		}
	}

	@Test
	public void uniPayH5ReturnsMwebUrlAndStoresH5Method() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			long order = WxFixture.order(m, "2.00");
			JSONObject rsp = WxFixture.withSwitch(sw, () -> uniPay(order, "13", "2.00", null));
			assertEquals(rsp.toJSONString(), "0000", rsp.getString("rspCode"));
			assertTrue(rsp.getString("mwebUrl"), rsp.getString("mwebUrl").contains("prepay_id=wx"));
			// The check reads the trade id back by order id, which yields one row only because
			// each pass uses a new order.
			String payOrderId = PayFixture.jdbc().queryForObject("SELECT PAY_ORDER_ID FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", String.class, order);
			assertEquals("A00/13", WxFixture.trans(payOrderId));
		}
	}

	@Test
	public void jsapiPayReturnsPagePackageSignedWithMerchantKey() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			WXJsapiPayBusiReqBO req = new WXJsapiPayBusiReqBO();
			// The order is created outside the switch, so only the pay call itself runs under the
			// tested ability_switch value.
			req.setOrderId(String.valueOf(WxFixture.order(m, "0.50")));
			req.setMerchantId(String.valueOf(m.id));
			req.setTotalFee(new BigDecimal("0.50"));
			req.setOpenid("o-wxjobs-user");
			req.setParamMap(params(m));
			WXJsapiPayBusiRspBO rsp = WxFixture.withSwitch(sw, () -> PayContext.bean(WXJsapiPayBusiService.class).dealWxJsapiPay(req));
			assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
			assertTrue(rsp.getPackage_().startsWith("prepay_id=wx"));
			// The page signature is recomputed with the merchant's own key; a match shows the
			// service signed the page package with that key and not with a relay key.
			assertEquals(pageSign(m, rsp.getTimeStamp(), rsp.getNonceStr(), rsp.getPackage_()), rsp.getPaySign());
			assertEquals("A00/14", WxFixture.trans(rsp.getPayOrderId()));
		}
	}

	@Test
	public void unifiedOrderGivesTheCodeUrlAndRefusesAnotherKey() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			// unifiedOrder makes a new order for each request, so the refused call below is not
			// refused merely for reusing a trade.
			UnifiedOrderRspBO rsp = WxFixture.withSwitch(sw, () -> PayContext.bean(WXUnifiedOrderService.class).dealUnifiedOrder(unifiedOrder(m, m.key)));
			assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
			assertTrue(rsp.getQrCode(), rsp.getQrCode().startsWith("weixin://wxpay/bizpayurl?pr="));

			UnifiedOrderRspBO refused = WxFixture.withSwitch(sw,
					() -> PayContext.bean(WXUnifiedOrderService.class).dealUnifiedOrder(unifiedOrder(m, "not-the-merchant-key")));
			// A request signed with a key the stub does not know for this mchId must come back as
			// 8888 with the stub's signature error named in rspName.
			assertEquals("8888", refused.getRspCode());
			assertTrue(refused.getRspName(), refused.getRspName().contains("签名错误"));
		}
	}

	private static WXUnifiedOrderReqBO unifiedOrder(Merchant m, String key) {
		WXUnifiedOrderReqBO req = new WXUnifiedOrderReqBO();
		req.setOrderId(String.valueOf(WxFixture.order(m, "1.00")));
		req.setMerchantId(String.valueOf(m.id));
		req.setTotalFee(new BigDecimal("1.00"));
		req.setAppId(m.appId);
		req.setMchId(m.mchId);
		req.setKey(key);
		req.setTradeType("NATIVE");
		return req;
	}

	@Test
	public void officialAccountPayThroughRelayReturnsBrandWcPayData() throws Exception {
		Merchant m = WxFixture.merchant();
		PmcWXJspPayReqBo req = new PmcWXJspPayReqBo();
		req.setOrderId(WxFixture.order(m, "3.00"));
		req.setMerchantId(m.id);
		req.setTotalFee(new BigDecimal("3.00"));
		req.setOpenid("o-wxjobs-user");
		req.setParamMap(params(m));
		// No switch loop here: the call runs under whatever ability_switch the settings hold.
		PmcWXJspPayRspBo rsp = PayContext.bean(PmcWXJspPayBusiService.class).dealWXJspPay(req);
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		// getData returns the page data as a JSON string, parsed here into BrandWCPayData before
		// its signature is checked.
		BrandWCPayData data = JSON.parseObject(rsp.getData(), BrandWCPayData.class);
		assertTrue(rsp.getData(), data.getPackage_().startsWith("prepay_id=wx"));
		assertEquals(pageSign(m, data.getTimeStamp(), data.getNonceStr(), data.getPackage_()), data.getPaySign());
		assertEquals("A00/14", WxFixture.trans(rsp.getPayOrderId()));
	}

	@Test
	public void micropayWaitsForThePasswordThenQueriesAndReversesOnSystemError() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			long waiting = WxFixture.order(m, "1.00");
			// The auth code makes this barcode pay (method 10); with no marks on the trade the
			// stub makes it wait for the customer's password, so the trade stays A00/10 and the
			// answer is PAYING.
			JSONObject rsp = WxFixture.withSwitch(sw, () -> uniPay(waiting, "10", "1.00", "134567890123456789"));
			assertEquals(rsp.toJSONString(), "PAYING", rsp.getString("payStatus"));
			assertEquals("A00/10", WxFixture.trans(rsp.getString("payOrderId")));

			// a system error on the pay call is followed by an order query: paid → A10
			long paid = WxFixture.order(m, "1.00");
			// nextPayOrderId draws one value from the shared sequence and predicts the next, so it
			// must run right before the pay call, with nothing else drawing from the sequence in
			// between.
			String paidTrade = WxFixture.nextPayOrderId();
			// The stub fails the first pay call for this trade id with a system error; having
			// marked the trade paid beforehand, the service's follow-up query finds it paid and
			// sets A10.
			WxPayRoute.systemErrorOnce(paidTrade);
			StubState.markPaid(paidTrade);
			rsp = WxFixture.withSwitch(sw, () -> uniPay(paid, "10", "1.00", "134567890123456789"));
			assertEquals(rsp.toJSONString(), paidTrade, rsp.getString("payOrderId"));
			assertEquals("SUCCESS", rsp.getString("payStatus"));
			assertEquals("A10", WxFixture.orderStatus(paid));
			assertEquals("A10/10", WxFixture.trans(paidTrade));

			// ... unpaid (NOTPAY) → the trade is reversed and the order fails
			long unpaid = WxFixture.order(m, "1.00");
			// Not marked paid this time, so the follow-up query sees NOTPAY; the service reverses
			// the trade, answers FAIL and sets the order to A20.
			String unpaidTrade = WxFixture.nextPayOrderId();
			WxPayRoute.systemErrorOnce(unpaidTrade);
			rsp = WxFixture.withSwitch(sw, () -> uniPay(unpaid, "10", "1.00", "134567890123456789"));
			assertEquals(rsp.toJSONString(), "支付异常，已撤单", rsp.getString("rspName"));
			assertEquals("FAIL", rsp.getString("payStatus"));
			assertEquals("A20", WxFixture.orderStatus(unpaid));
		}
	}

	@Test
	public void orderQueryMarksAPaidTradePaidAndStatusQueryGivesTheRawState() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			long order = WxFixture.order(m, "1.00");
			// Creates a QR code trade to query; it is unpaid until markPaid below.
			String payOrderId = WxFixture.withSwitch(sw, () -> uniPay(order, "11", "1.00", null)).getString("payOrderId");

			QueryOrderPayStateReqBO state = new QueryOrderPayStateReqBO();
			state.setAppid(m.appId);
			state.setMchid(m.mchId);
			state.setKey(m.key);
			state.setOutTradeNo(payOrderId);
			QueryOrderPayStateRspBO raw = WxFixture.withSwitch(sw, () -> PayContext.bean(WXPayOrderQueryService.class).queryWxPayStatus(state));
			// queryWxPayStatus returns WeChat's raw trade state and writes nothing.
			assertEquals(raw.getRspName(), "NOTPAY", raw.getTradeState());

			WXPayOrderQueryReqBO query = new WXPayOrderQueryReqBO();
			query.setOrderId(String.valueOf(order));
			query.setPayOrderId(payOrderId);
			query.setParamMap(params(m));
			// not paid yet: still paying, and the order stays open
			assertEquals("PAYING", WxFixture.withSwitch(sw, () -> PayContext.bean(WXPayOrderQueryService.class).createQueryWXPayOrderInfo(query)).getPayStatus());
			assertEquals("A00", WxFixture.orderStatus(order));
			StubState.markPaid(payOrderId);
			// The wrong-key case runs only under the relay; the direct path throws on a refused
			// query and so is not checked here.
			if ("1".equals(sw)) { // the relay answers a refused query with no pay status; WeChat's own refusal is thrown
				Map<String, Object> wrongKey = params(m);
				wrongKey.put("signkey", "wrong-key");
				query.setParamMap(wrongKey);
				// The trade is already paid on the stub, yet a refused query must give no pay
				// status and leave the order open.
				assertEquals(null, WxFixture.withSwitch(sw, () -> PayContext.bean(WXPayOrderQueryService.class).createQueryWXPayOrderInfo(query)).getPayStatus());
				assertEquals("A00", WxFixture.orderStatus(order));
			}
			// A fresh correct map replaces the wrong-key one, which otherwise stays on the request
			// for the next query.
			query.setParamMap(params(m));
			WXPayOrderQueryRspBO rsp = WxFixture.withSwitch(sw, () -> PayContext.bean(WXPayOrderQueryService.class).createQueryWXPayOrderInfo(query));
			assertEquals("SUCCESS", rsp.getPayStatus());
			// The stub's transaction ids start with "42"; the check shows the id came from the
			// query answer.
			assertTrue(rsp.getTransaction_id().startsWith("42"));
			assertEquals("A10", WxFixture.orderStatus(order));
			assertEquals("A10/11", WxFixture.trans(payOrderId));
		}
	}

	@Test
	public void closeOrderClosesAnUnpaidTradeOnce() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			long order = WxFixture.order(m, "1.00");
			PmcCloseOrderCombReqBO req = new PmcCloseOrderCombReqBO();
			req.setOrderId(String.valueOf(order));
			req.setPayOrderId(WxFixture.withSwitch(sw, () -> uniPay(order, "11", "1.00", null)).getString("payOrderId"));
			JSONObject closed = WxFixture.withSwitch(sw, () -> PayContext.bean(PmcCloseOrderCombService.class).dealCloseOrder(req));
			assertEquals(closed.toJSONString(), "0000", closed.getString("rspCode"));
			// Closing the same trade a second time must be refused with the already-closed
			// message, not closed again.
			JSONObject again = WxFixture.withSwitch(sw, () -> PayContext.bean(PmcCloseOrderCombService.class).dealCloseOrder(req));
			assertEquals("8888", again.getString("rspCode"));
			assertEquals("订单已关闭，无法重复关闭", again.getString("rspName"));
		}
	}

	@Test
	public void wechatNotifyMarksThePaidOrderAndNotifiesTheMerchantAndABadSignatureIsRefused() throws Exception {
		Merchant m = WxFixture.merchant();
		long order = WxFixture.order(m, "4.56");
		// Called without withSwitch, so the trade is made under the configured switch.
		String payOrderId = uniPay(order, "11", "4.56", null).getString("payOrderId");
		StubState.markPaid(payOrderId);
		String xml = WxPayRoute.notifyXml(payOrderId);
		WXPayCallNotifyBusiService notify = PayContext.bean(WXPayCallNotifyBusiService.class);
		try {
			// The regex swaps the digits of total_fee for 1, so the XML no longer matches its
			// signature and the service must throw.
			notify.dealWxPayCallNotify(xml.replaceAll("<total_fee><!\\[CDATA\\[\\d+", "<total_fee><![CDATA[1"));
			fail("a notify whose signature does not match was accepted");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("签名验证失败"));
		}
		// The refused notify must leave the order unpaid before the genuine notify is sent.
		assertEquals("A00", WxFixture.orderStatus(order));

		assertTrue(notify.dealWxPayCallNotify(xml));
		assertEquals("A10", WxFixture.orderStatus(order));
		assertEquals("A10/11", WxFixture.trans(payOrderId));
		// CUSTY_NOTIFY_CODE of "0" records that the merchant was notified after the order was
		// marked paid.
		assertEquals("0", PayFixture.jdbc().queryForObject("SELECT CUSTY_NOTIFY_CODE FROM P_ORDER WHERE ORDER_ID = ?", String.class, order));
	}

	@Test
	public void relayNotifyMarksThePaidOrderAndABadSignatureIsRefused() throws Exception {
		Merchant m = WxFixture.merchant();
		long order = WxFixture.order(m, "7.00");
		String payOrderId = uniPay(order, "11", "7.00", null).getString("payOrderId");
		StubState.markPaid(payOrderId);
		Map<String, String> fields = WxPayRoute.notifyFields(payOrderId);
		WXPayCallNotifyBusiService notify = PayContext.bean(WXPayCallNotifyBusiService.class);

		// relayNotify builds a new object on each call, so changing the forged total fee leaves
		// the fields for the genuine notify untouched.
		PayNotifyFromAbilityReqBO forged = relayNotify(fields);
		forged.setTotalFee("1");
		assertEquals("8888", notify.dealPayNotifyFromAbility(forged).getReturnCode());
		assertEquals("A00", WxFixture.orderStatus(order));

		assertEquals("0000", notify.dealPayNotifyFromAbility(relayNotify(fields)).getReturnCode());
		assertEquals("A10", WxFixture.orderStatus(order));
		assertEquals("A10/11", WxFixture.trans(payOrderId));
	}

	@Test
	public void openidIsExchangedForTheOAuthCode() throws Exception {
		Merchant m = WxFixture.merchant();
		long order = WxFixture.order(m, "1.00");
		for (String sw : WxFixture.SWITCHES) {
			JspPayGetOpenidReqBo req = new JspPayGetOpenidReqBo();
			// A different code on each pass keeps the stub's once-only rule on codes from refusing
			// the second switch's first call.
			req.setCode("wxjobs-code-" + sw);
			req.setOrderId(String.valueOf(order));
			req.setPayMethod("14");
			JspPayGetOpenidRspBo rsp = WxFixture.withSwitch(sw, () -> PayContext.bean(JspPayGetOpenidService.class).getJspOpenid(req));
			assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
			// The stub hands out openids of 28 characters; a different length would point to an
			// openid taken from elsewhere.
			assertEquals(28, rsp.getOpenid().length());
			// a code is good once
			JspPayGetOpenidRspBo again = WxFixture.withSwitch(sw, () -> PayContext.bean(JspPayGetOpenidService.class).getJspOpenid(req));
			assertEquals("8888", again.getRspCode());
		}
	}

	@Test
	public void officialAccountPageDataComesFromTheMerchantsParameters() throws Exception {
		Merchant m = WxFixture.merchant();
		JspPayGetParamReqBo param = new JspPayGetParamReqBo();
		param.setMerchant_id(String.valueOf(m.id));
		// The order id is not tied to any stored order here; the page data is looked up by
		// merchant id.
		param.setOrderId("1");
		JspPayGetParamRspBo page = PayContext.bean(JspPayGetParamService.class).getJspPayParam(param);
		assertEquals(page.getRspName(), "0000", page.getRspCode());
		assertEquals(m.appId, page.getAppId());
		assertEquals(m.appSecret, page.getAppsecret());
		// The page's authorize address is the one from the settings, while the lookup by order
		// below returns the merchant's own AUTHORIZE_URL that WxFixture set.
		assertEquals(PayContext.bean(PayPropertiesVo.class).getAuthorizeUrl(), page.getAuthorizeUrl());

		GetWxAppidReqBO byOrder = new GetWxAppidReqBO();
		byOrder.setOrderId(String.valueOf(WxFixture.order(m, "1.00")));
		byOrder.setPayMethod("14");
		GetWxAppidRspBO appid = PayContext.bean(GetWxAppidService.class).getWxAppid(byOrder);
		assertEquals(appid.getRspName(), "0000", appid.getRspCode());
		assertEquals(m.appId, appid.getPayAppId());
		assertTrue(appid.getPayAuthorizeUrl().startsWith("http://127.0.0.1:18080/wx/authorize/"));
	}

	@Test
	public void qrCodeConfigurationIsLoaded() throws Exception {
		Merchant m = WxFixture.merchant();
		PayFixture.jdbc().update("INSERT INTO P_INFO_MERCHANT_QR (MERCHANT_ID, BUSI_ID, STORE_ID, STORE_NAME, WX_APP_ID, WX_APP_SECRET, AUTHORIZE_URL)"
				+ " VALUES (?, ?, 'S1', 'wxjobs store', ?, ?, 'http://127.0.0.1:18080/wx/authorize/qr')", m.id, String.valueOf(m.busiId), m.appId, m.appSecret);
		// MAX(ID) for this merchant picks the QR row just inserted, since each test merchant is
		// new.
		long qr = PayFixture.jdbc().queryForObject("SELECT MAX(ID) FROM P_INFO_MERCHANT_QR WHERE MERCHANT_ID = ?", Long.class, m.id);
		// Exactly one pay method (14) is linked to the QR row, which is why the pay type list
		// below must hold one entry.
		PayFixture.jdbc().update("INSERT INTO P_INFO_QR_PAY_METHOD (QR_ID, PAY_METHOD) VALUES (?, 14)", qr);
		GetQrCodeReqBo req = new GetQrCodeReqBo();
		req.setQrId(String.valueOf(qr));
		GetQrCodeRspBo rsp = PayContext.bean(PmcGetQrCodeBusiService.class).getQrCode(req);
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertEquals(String.valueOf(m.id), rsp.getMerchantId());
		assertEquals(m.appId, rsp.getWxAppId());
		assertEquals("wxjobs merchant", rsp.getMerChantInfo().getMerchantName());
		assertEquals(1, rsp.getPayTypeList().size());
	}

	@Test
	public void miniProgramPayCreatesTheOrderAndReturnsThePagePackage() throws Exception {
		Merchant m = WxFixture.merchant();
		WspPayReqBO req = new WspPayReqBO();
		req.setBusiId(String.valueOf(m.busiId));
		req.setMerchantId(String.valueOf(m.id));
		req.setReqWay("5");
		req.setOutOrderId("WXJOBS-WSP-" + System.nanoTime());
		req.setRealFee("0.01");
		req.setRedirectUrl("http://127.0.0.1/return");
		req.setNotifyUrl("http://127.0.0.1/notify");
		req.setDetailName("wxjobs mini program");
		req.setOpenId("o-wxjobs-user");
		req.setCreateOperId("1");
		req.setCreateOperIdName("wxjobs");
		GoodsDetail goods = new GoodsDetail();
		goods.setGoodsId("G1");
		goods.setGoodsName("wxjobs goods");
		goods.setGoodsNum("1");
		goods.setGoodPrice("0.01");
		req.setGoodsDetail(java.util.Collections.singletonList(goods));
		// the comb has no switch of its own: WeChat's JSAPI pay under both switches is jsapiPayReturnsPagePackageSignedWithMerchantKey
		WspPayRspBO rsp = PayContext.bean(PmcWspPayCombService.class).wspPay(req);
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertEquals(req.getOutOrderId(), rsp.getOutOrderId());
		assertTrue(rsp.getPackageBody().startsWith("prepay_id=wx"));
		assertEquals(pageSign(m, rsp.getTimeStamp(), rsp.getNonceStr(), rsp.getPackageBody()), rsp.getPaySign());
		assertEquals("A00", PayFixture.jdbc().queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE OUT_ORDER_ID = ?", String.class, req.getOutOrderId()));
	}

	/**
	 * The keys match the pay parameter attribute names that WxFixture stores for the merchant, so
	 * services read the same values from this map as from the database.
	 */
	static Map<String, Object> params(Merchant m) throws Exception {
		Map<String, Object> p = new HashMap<>();
		p.put("appid", m.appId);
		p.put("mchid", m.mchId);
		p.put("signkey", m.key);
		p.put("certname", WxFixture.certPath());
		p.put("certpassword", WxFixture.CERT_PASSWORD);
		return p;
	}

	/**
	 * Signs the fields a page passes to WeChat's JSAPI (appId, timeStamp, nonceStr, package,
	 * signType MD5) with the merchant key via Signature.getSign.
	 */
	private static String pageSign(Merchant m, String timeStamp, String nonceStr, String pkg) throws Exception {
		Map<String, Object> sign = new HashMap<>();
		sign.put("appId", m.appId);
		sign.put("timeStamp", timeStamp);
		sign.put("nonceStr", nonceStr);
		sign.put("package", pkg);
		sign.put("signType", "MD5");
		return Signature.getSign(sign, m.key);
	}

	/**
	 * Copies the notify fields, keyed by WeChat's snake_case names, into the relay's request
	 * object; fields it does not set stay null.
	 */
	private static PayNotifyFromAbilityReqBO relayNotify(Map<String, String> f) {
		PayNotifyFromAbilityReqBO req = new PayNotifyFromAbilityReqBO();
		req.setReturnCode(f.get("return_code"));
		req.setAppid(f.get("appid"));
		req.setMchId(f.get("mch_id"));
		req.setNonceStr(f.get("nonce_str"));
		req.setSign(f.get("sign"));
		req.setResultCode(f.get("result_code"));
		req.setOpenid(f.get("openid"));
		req.setIsSubscribe(f.get("is_subscribe"));
		req.setTradeType(f.get("trade_type"));
		req.setBankType(f.get("bank_type"));
		req.setTotalFee(f.get("total_fee"));
		req.setFeeType(f.get("fee_type"));
		req.setCashFee(f.get("cash_fee"));
		req.setTransactionId(f.get("transaction_id"));
		req.setOutTradeNo(f.get("out_trade_no"));
		req.setTimeEnd(f.get("time_end"));
		return req;
	}
}

/*
 * Drives each Alipay business service through PayContext.bean, the way a remote caller would, and
 * checks the responses and the rows the services write to P_ORDER and P_ORDER_PAY_TRANS. One
 * AliFixture is built once before the class and supplies the merchant, its parameter map, new
 * orders and JDBC reads. Each test opens its own order, so tests share the merchant but never an
 * order. StubState decides what the gateway reports: marking a pay order id or auth code paid
 * before a query, scan pay or notice makes that trade look paid. paidOrder chains precreate,
 * markPaid and query to give the refund tests a paid trade.
 */
package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evberia.pay.busi.AliPayQueryService;
import com.evberia.pay.busi.AliRefundService;
import com.evberia.pay.busi.AlipayNotifyBusiService;
import com.evberia.pay.busi.PmcAliQrCodePayBusiService;
import com.evberia.pay.busi.PmcAliScanPayBusiService;
import com.evberia.pay.busi.PmcAliWebPayBusiService;
import com.evberia.pay.busi.bo.AliPayQueryReqBo;
import com.evberia.pay.busi.bo.AliPayQueryRspBo;
import com.evberia.pay.busi.bo.AliRefundReqBo;
import com.evberia.pay.busi.bo.AliRefundRspBo;
import com.evberia.pay.busi.bo.AlipayNotifyReqBo;
import com.evberia.pay.busi.bo.AlipayNotifyRspBo;
import com.evberia.pay.busi.bo.PmcAliQrCodePayReqBO;
import com.evberia.pay.busi.bo.PmcAliScanPayReqBO;
import com.evberia.pay.busi.bo.PmcAliScanPayRspBO;
import com.evberia.pay.busi.bo.PmcAliWebPayReqBo;
import com.evberia.pay.busi.bo.PmcAliWebPayRspBo;
import com.evberia.pay.busi.bo.PmcAlipayQrCodeRspBo;
import com.evberia.pay.comb.PmcRefundCombService;
import com.evberia.pay.comb.bo.PmcRefundCombReqBO;
import com.evberia.pay.comb.bo.PmcRefundCombRspBO;

import stubserver.AlipayRoute;
import stubserver.StubState;

/** The Alipay jobs, called as a Dubbo caller would, against the Alipay gateway stand-in. */
public class AliPayJobsTest {

	/**
	 * Shared by every test and set once in merchant(), so one merchant and its keys serve the
	 * whole class.
	 */
	private static AliFixture ali;

	@BeforeClass
	public static void merchant() throws Exception {
		ali = new AliFixture();
	}

	/**
	 * Precreates for the shared merchant with its own parameters; the static overload lets a test
	 * pass another fixture or an altered parameter map instead.
	 */
	private PmcAlipayQrCodeRspBo precreate(long orderId, String yuan) {
		return precreate(ali, ali.paramMap(), orderId, yuan);
	}

	private static PmcAlipayQrCodeRspBo precreate(AliFixture fx, Map<String, Object> paramMap, long orderId, String yuan) {
		PmcAliQrCodePayReqBO req = new PmcAliQrCodePayReqBO();
		req.setOrderId(String.valueOf(orderId));
		req.setMerchantId(String.valueOf(fx.merchantId));
		// The amount arrives as a yuan string and becomes a BigDecimal, so values such as 0.01
		// stay exact.
		req.setTotalFee(new BigDecimal(yuan));
		req.setParamMap(paramMap);
		return PayContext.bean(PmcAliQrCodePayBusiService.class).dealAliQrCodePay(req);
	}

	/**
	 * The order id and pay order id must belong together, as precreate returned them for that
	 * order.
	 */
	private AliPayQueryRspBo query(long orderId, String payOrderId) {
		AliPayQueryReqBo req = new AliPayQueryReqBo();
		req.setOrderId(orderId);
		req.setPayOrderId(payOrderId);
		req.setParamMap(ali.paramMap());
		return PayContext.bean(AliPayQueryService.class).dealQuery(req);
	}

	/**
	 * Every scan pay is for 12.34 yuan, so the caller must have created the order with that same
	 * amount.
	 */
	private PmcAliScanPayRspBO scanPay(long orderId, String authCode) {
		PmcAliScanPayReqBO req = new PmcAliScanPayReqBO();
		req.setOrderId(String.valueOf(orderId));
		req.setMerchantId(String.valueOf(ali.merchantId));
		req.setTotalFee(new BigDecimal("12.34"));
		req.setAuthCode(authCode);
		req.setParamMap(ali.paramMap());
		return PayContext.bean(PmcAliScanPayBusiService.class).dealAliScanPay(req);
	}

	/** A paid order: precreated, paid by the buyer, and the query has recorded it. */
	private String paidOrder(long orderId) {
		// Always 0.05 yuan, so the caller's order must have been created for 0.05.
		String payOrderId = precreate(orderId, "0.05").getPayOrderId();
		// Marked paid before the query, so the query finds a paid trade and records it.
		StubState.markPaid(payOrderId);
		// Checked here so that a refund test stops at its setup if the payment was not recorded.
		assertEquals("SUCESSS", query(orderId, payOrderId).getPayStatus());
		return payOrderId;
	}

	@Test
	public void qrCodePayReturnsTheQrCodeOfTheTrade() {
		long orderId = ali.order("0.01");
		PmcAlipayQrCodeRspBo rsp = precreate(orderId, "0.01");
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		// Only the prefix is checked, since the code is the URL the gateway hands back.
		assertTrue(rsp.getQrCode().startsWith("https://qr.alipay.com/"));
		assertEquals("120", rsp.getEffectiveSeconds());
		// The precreate wrote a trans row keyed by the pay order id that links back to the order.
		Map<String, Object> trans = ali.trans(rsp.getPayOrderId(), "ORDER_ID, PAY_METHOD, PAY_FEE");
		assertEquals(orderId, ((Number) trans.get("ORDER_ID")).longValue());
		assertEquals(21L, ((Number) trans.get("PAY_METHOD")).longValue());
		// Fees are stored in units of 1/10000 yuan: 0.01 yuan is stored as 100.
		assertEquals(100L, ((Number) trans.get("PAY_FEE")).longValue());
	}

	@Test
	public void qrCodePayFailsWhenTheGatewayRefusesTheSignature() throws Exception {
		// A second merchant with its own key pair.
		AliFixture stranger = new AliFixture();
		Map<String, Object> paramMap = stranger.paramMap();
		paramMap.put("appid", ali.appId); // signed with another app's key
		// The request claims the shared merchant's app id but is signed with the stranger's key,
		// so the gateway refuses it; the service answers 8888 with the gateway's message and no QR
		// code.
		PmcAlipayQrCodeRspBo rsp = precreate(stranger, paramMap, stranger.order("0.01"), "0.01");
		assertEquals("8888", rsp.getRspCode());
		assertEquals("Invalid Arguments", rsp.getRspName());
		assertNull(rsp.getQrCode());
	}

	@Test
	public void answersSignedWithAnotherKeyAreRejected() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		// The fixture checks answers against a freshly generated public key that matches no key
		// the gateway signs with, so the answer cannot be verified and the call ends in 8888.
		AliFixture wrongKey = new AliFixture(Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()));
		PmcAlipayQrCodeRspBo rsp = precreate(wrongKey, wrongKey.paramMap(), wrongKey.order("0.01"), "0.01");
		assertEquals("8888", rsp.getRspCode());
		assertNull(rsp.getQrCode());
	}

	@Test
	public void scanPayOfAPaidAuthCodeMarksTheOrderPaid() {
		long orderId = ali.order("12.34");
		// Marked paid under the auth code itself, the same string passed to scanPay below.
		StubState.markPaid("281234567890123456");
		PmcAliScanPayRspBO rsp = scanPay(orderId, "281234567890123456");
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertEquals("SUCCESS", rsp.getPayStatus());
		Map<String, Object> order = ali.order(orderId, "ORDER_STATUS, TOTAL_FEE, ONLINE_FEE, TRADE_TIME");
		assertEquals("A10", order.get("ORDER_STATUS"));
		// A paid scan records the whole total as the online fee.
		assertEquals(order.get("TOTAL_FEE"), order.get("ONLINE_FEE"));
		// The trade time is written as a 14-character string.
		assertEquals(14, ((String) order.get("TRADE_TIME")).length());
		Map<String, Object> trans = ali.jdbc.queryForMap("SELECT ORDER_STATUS, PAY_FEE, PAY_NOTIFY_TRANS_ID FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", orderId);
		assertEquals("A10", trans.get("ORDER_STATUS"));
		assertEquals(order.get("TOTAL_FEE"), trans.get("PAY_FEE"));
		// A filled PAY_NOTIFY_TRANS_ID shows the gateway's trade was linked to this trans row.
		assertNotNull(trans.get("PAY_NOTIFY_TRANS_ID"));
	}

	@Test
	public void scanPayStillWaitingForTheBuyerIsRecordedAsFailed() {
		long orderId = ali.order("12.34");
		// This auth code was never marked paid, so the gateway still sees the buyer paying; the
		// call still answers 0000, but the status is FAIL and the order is set to A20.
		PmcAliScanPayRspBO rsp = scanPay(orderId, "289999999999999999");
		assertEquals("0000", rsp.getRspCode());
		assertEquals("FAIL", rsp.getPayStatus());
		assertEquals("A20", ali.order(orderId, "ORDER_STATUS").get("ORDER_STATUS"));
	}

	@Test
	public void webPayReturnsTheFormForTheBrowser() {
		long orderId = ali.order("0.02");
		PmcAliWebPayReqBo req = new PmcAliWebPayReqBo();
		req.setOrderId(orderId);
		req.setMerchantId(ali.merchantId);
		req.setTotalFee(new BigDecimal("0.02"));
		req.setParamMap(ali.paramMap());
		PmcAliWebPayRspBo rsp = PayContext.bean(PmcAliWebPayBusiService.class).dealAliWebPay(req);
		assertEquals("0000", rsp.getRspCode());
		assertEquals("SUCESSS", rsp.getPayStatus());
		// The body is an HTML form that posts to the configured gateway address; the JSON business
		// content sits inside an attribute, so its quotes appear as &quot;.
		assertTrue(rsp.getBody(), rsp.getBody().contains("action=\"http://127.0.0.1:18080/alipay/gateway.do?"));
		assertTrue(rsp.getBody(), rsp.getBody().contains("&quot;total_amount&quot;:&quot;0.02&quot;"));
		// Building the form writes exactly one trans row, before any payment.
		assertEquals(1, (int) ali.jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", Integer.class, orderId));
	}

	@Test
	public void queryOfAnUnpaidTradeLeavesTheOrderUnpaid() {
		long orderId = ali.order("0.03");
		String payOrderId = precreate(orderId, "0.03").getPayOrderId();
		// Not marked paid, so the gateway reports the trade as still waiting.
		AliPayQueryRspBo rsp = query(orderId, payOrderId);
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertEquals("PAYING", rsp.getPayStatus());
		Map<String, Object> order = ali.order(orderId, "ORDER_STATUS, CUSTY_NOTIFY_CODE");
		assertEquals("A00", order.get("ORDER_STATUS"));
		// With no notice code set, no notice went to the business system for the unpaid order.
		assertNull(order.get("CUSTY_NOTIFY_CODE"));
	}

	@Test
	public void queryOfAPaidTradeUpdatesTransAndOrderAndSendsTheNotice() {
		long orderId = ali.order("0.04");
		String payOrderId = precreate(orderId, "0.04").getPayOrderId();
		StubState.markPaid(payOrderId);
		AliPayQueryRspBo rsp = query(orderId, payOrderId);
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertEquals("SUCESSS", rsp.getPayStatus());
		assertEquals(14, rsp.getTradeTime().length());
		Map<String, Object> order = ali.order(orderId, "ORDER_STATUS, ONLINE_FEE, CUSTY_NOTIFY_CODE");
		assertEquals("A10", order.get("ORDER_STATUS"));
		// 0.04 yuan is stored as 400.
		assertEquals(400L, ((Number) order.get("ONLINE_FEE")).longValue());
		// A notice code of 0 is left once the notice of the paid order has been sent.
		assertEquals("0", order.get("CUSTY_NOTIFY_CODE"));
		Map<String, Object> trans = ali.trans(payOrderId, "ORDER_STATUS, PAY_NOTIFY_TRANS_ID");
		assertEquals("A10", trans.get("ORDER_STATUS"));
		assertNotNull(trans.get("PAY_NOTIFY_TRANS_ID"));
	}

	@Test
	public void refundOfAPaidTradeSucceedsAndARefusedOneFails() {
		long orderId = ali.order("0.05");
		String payOrderId = paidOrder(orderId);
		AliRefundReqBo req = new AliRefundReqBo();
		req.setMerchantId(ali.merchantId);
		req.setOrderId(orderId);
		req.setPayOrderId(payOrderId);
		// 0.06 is more than the 0.05 paid, so the gateway refuses it: the call itself answers
		// 0000, the refund status is FAIL, and the name carries the gateway's text.
		req.setRefundFee(new BigDecimal("0.06"));
		req.setRefundReason("test");
		req.setParamMap(ali.paramMap());
		AliRefundRspBo refused = PayContext.bean(AliRefundService.class).processingRefunds(req);
		assertEquals(refused.getRspName(), "0000", refused.getRspCode());
		assertEquals("FAIL", refused.getRefundStatus());
		assertEquals("退款金额超限", refused.getRspName());
		// The same request, now for exactly the amount paid, is accepted.
		req.setRefundFee(new BigDecimal("0.05"));
		AliRefundRspBo rsp = PayContext.bean(AliRefundService.class).processingRefunds(req);
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertEquals("SUCESS", rsp.getRefundStatus());
		assertEquals(14, rsp.getTradeTime().length());
	}

	@Test
	public void refundCombRefundsAnAlipayOrder() throws Exception {
		long orderId = ali.order("0.05");
		paidOrder(orderId);
		PmcRefundCombReqBO req = new PmcRefundCombReqBO();
		req.setBusiId(String.valueOf(ali.busiId));
		// A new out order id for the refund request itself.
		req.setOutOrderId("ALIREFUND" + orderId);
		// The refund names the paid order by the order's own OUT_ORDER_ID rather than its internal
		// id.
		req.setOutRefundId((String) ali.order(orderId, "OUT_ORDER_ID").get("OUT_ORDER_ID"));
		req.setTotalFee("0.05");
		req.setRefundFee("0.05");
		req.setReqWay("1");
		PmcRefundCombRspBO rsp = PayContext.bean(PmcRefundCombService.class).dealRefund(req);
		// The result message is added so that a failure shows its cause.
		assertEquals(rsp.getRspName() + " " + rsp.getResultMsg(), "0000", rsp.getRspCode());
		assertEquals("SUCESS", rsp.getResultCode());
	}

	/**
	 * Copies the string parameters into the Object-valued map that the request takes.
	 */
	private AlipayNotifyRspBo notify(Map<String, String> params) {
		AlipayNotifyReqBo req = new AlipayNotifyReqBo();
		req.setParams(new HashMap<String, Object>(params));
		return PayContext.bean(AlipayNotifyBusiService.class).dealAliNotify(req);
	}

	@Test
	public void notifySignedByAlipayMarksTheOrderPaid() throws Exception {
		long orderId = ali.order("0.06");
		String payOrderId = precreate(orderId, "0.06").getPayOrderId();
		StubState.markPaid(payOrderId);
		// notifyParams builds a signed notice for this pay order, which the service accepts.
		AlipayNotifyRspBo rsp = notify(AlipayRoute.notifyParams(payOrderId));
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertTrue(rsp.isStatus());
		Map<String, Object> order = ali.order(orderId, "ORDER_STATUS, ONLINE_FEE, CUSTY_NOTIFY_CODE");
		assertEquals("A10", order.get("ORDER_STATUS"));
		assertEquals(600L, ((Number) order.get("ONLINE_FEE")).longValue());
		assertEquals("0", order.get("CUSTY_NOTIFY_CODE"));
		Map<String, Object> trans = ali.trans(payOrderId, "ORDER_STATUS, PAY_NOTIFY_TRANS_ID");
		assertEquals("A10", trans.get("ORDER_STATUS"));
		assertNotNull(trans.get("PAY_NOTIFY_TRANS_ID"));
	}

	@Test
	public void notifyWithAWrongSignatureIsRefused() throws Exception {
		long orderId = ali.order("0.07");
		String payOrderId = precreate(orderId, "0.07").getPayOrderId();
		StubState.markPaid(payOrderId);
		Map<String, String> params = AlipayRoute.notifyParams(payOrderId);
		// Changing a signed field after signing makes the signature check fail; the order and
		// trans rows stay at A00, so nothing was written.
		params.put("total_amount", "0.01");
		AlipayNotifyRspBo rsp = notify(params);
		assertFalse(rsp.isStatus());
		assertEquals("订单签名失败", rsp.getRspName());
		assertEquals("A00", ali.order(orderId, "ORDER_STATUS").get("ORDER_STATUS"));
		assertEquals("A00", ali.trans(payOrderId, "ORDER_STATUS").get("ORDER_STATUS"));
	}
}

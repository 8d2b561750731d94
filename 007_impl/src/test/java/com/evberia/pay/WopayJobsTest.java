/*
 * Each test builds its own WopayFixture, which starts the stub server on port 18080, stores a new
 * merchant with pay method 54, and registers the merchant's certificate and the ability app secret
 * with the stub, so tests share no merchant or order rows. The tests call the Wopay business
 * services from the Spring context, then read P_ORDER and P_ORDER_PAY_TRANS through the fixture's
 * JdbcTemplate to check what the services wrote. The refund test runs its check twice: first on
 * the configured path, then with WopayFixture.direct switching ability_switch and the refund
 * address, and its finally block switches both back for later tests.
 */
package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import com.evberia.pay.busi.OneCodePayGetQrcodeService;
import com.evberia.pay.busi.WopayInternetCallBackService;
import com.evberia.pay.busi.WopaySingleOrderRefundService;
import com.evberia.pay.busi.bo.req.WopayInternetCallBackReqBo;
import com.evberia.pay.busi.bo.req.WopaySingleOrderReqBo;
import com.evberia.pay.busi.bo.rsp.QueryWopayInternetArgRspBo;
import com.evberia.pay.util.PropertiesUtil;

/** Wopay jobs against the stand-in server: form fields, pay-result callback and its signature rules, refund, one-code pay. */
public class WopayJobsTest {

	@Test
	public void orderGetsSignedFormFieldsAndPostAddress() throws Exception {
		WopayFixture fx = new WopayFixture();
		long orderId = fx.order();
		QueryWopayInternetArgRspBo args = fx.payArgs(orderId);

		// The post address is the configured pay URL with the charset query parameter appended by
		// the service.
		assertEquals(PropertiesUtil.getEnvProp("wopay.internet.payUrl") + "?reqcharset=UTF-8", args.getPostUrl());
		// TOTAL_FEE is stored as 123400 in units of 1/10000 yuan; the form amount is 1234, which
		// is the same 12.34 yuan in units of 1/100 yuan.
		assertEquals(Integer.valueOf(1234), args.getArgBo().getAmount());
		assertEquals(fx.merNo, args.getArgBo().getMerNo());
		assertEquals(PropertiesUtil.getEnvProp("wopay.internet.ability.callbackUrl"), args.getArgBo().getCallbackUrl());
		// Building the form already writes a pay trans row, still unpaid (A00), that links the
		// form's order number to the order.
		assertEquals("A00", fx.jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ? AND ORDER_ID = ?",
				String.class, args.getArgBo().getOrderNo(), orderId));
	}

	@Test
	public void callbackSignedByWopayMarksOrderAndTransPaid() throws Exception {
		WopayFixture fx = new WopayFixture();
		long orderId = fx.order();
		QueryWopayInternetArgRspBo args = fx.payArgs(orderId);
		// Posting the form once before paidResult follows the browser opening the pay page;
		// paidResult then marks the trade paid on the stub and posts again to get the signed
		// result fields.
		WopayFixture.postForm(args);
		WopayInternetCallBackReqBo result = WopayFixture.paidResult(args);

		assertEquals("0000", PayContext.bean(WopayInternetCallBackService.class).executeAndReceiveCallBack(result).getRspCode());
		Map<String, Object> order = fx.jdbc.queryForMap("SELECT ORDER_STATUS, REAL_FEE, PAY_NOTIFY_TRANS_ID FROM P_ORDER WHERE ORDER_ID = ?", orderId);
		// A10 is the paid status; REAL_FEE is compared with TOTAL_FEE in the stored unit, not with
		// the form amount.
		assertEquals("A10", order.get("ORDER_STATUS"));
		assertEquals(WopayFixture.TOTAL_FEE, ((Number) order.get("REAL_FEE")).longValue());
		assertEquals(result.getPayJnlno(), order.get("PAY_NOTIFY_TRANS_ID"));
		Map<String, Object> trans = fx.jdbc.queryForMap("SELECT ORDER_STATUS, PAY_FEE FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?",
				args.getArgBo().getOrderNo());
		assertEquals("A10", trans.get("ORDER_STATUS"));
		assertEquals(WopayFixture.TOTAL_FEE, ((Number) trans.get("PAY_FEE")).longValue());
	}

	@Test
	public void tamperedOrMd5CallbackIsRefusedAndChangesNothing() throws Exception {
		WopayFixture fx = new WopayFixture();
		long orderId = fx.order();
		QueryWopayInternetArgRspBo args = fx.payArgs(orderId);
		WopayFixture.postForm(args);
		// Two separate results are fetched so each can be spoiled in its own way: the changed
		// amount no longer matches the signature, and the second one claims an MD5 signature.
		WopayInternetCallBackReqBo tampered = WopayFixture.paidResult(args);
		tampered.setAmount(1);
		WopayInternetCallBackReqBo md5 = WopayFixture.paidResult(args);
		md5.setSignType("MD5");

		WopayInternetCallBackService callBack = PayContext.bean(WopayInternetCallBackService.class);
		assertEquals("8888", callBack.executeAndReceiveCallBack(tampered).getRspCode());
		assertEquals("8888", callBack.executeAndReceiveCallBack(md5).getRspCode());
		// Both refusals must leave the order and its trans at A00.
		assertEquals("A00", fx.jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId));
		assertEquals("A00", fx.jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?",
				String.class, args.getArgBo().getOrderNo()));
	}

	@Test
	public void paidOrderIsRefundedThroughTheAbilityPlatformAndByWopayDirectly() throws Exception {
		WopayFixture fx = new WopayFixture();
		assertRefunded(fx);
		// direct(true) sets ability_switch to "0" and rewrites the refund address; the finally
		// block reverses both even if the second check fails.
		WopayFixture.direct(true);
		try {
			assertRefunded(fx);
		} finally {
			WopayFixture.direct(false);
		}
	}

	private static void assertRefunded(WopayFixture fx) throws Exception {
		// A fresh order is paid on each call, so the second pass never refunds the order that the
		// first pass already refunded.
		long orderId = fx.order();
		QueryWopayInternetArgRspBo args = fx.paidOrder(orderId);
		WopaySingleOrderReqBo req = new WopaySingleOrderReqBo();
		req.setOrderId(String.valueOf(orderId));
		req.setPayMethod(WopayFixture.PAY_METHOD);
		req.setPayOrderId(args.getArgBo().getOrderNo());
		req.setReason("customer returned the goods");

		assertEquals("0000", PayContext.bean(WopaySingleOrderRefundService.class).executeRefund(req).getRspCode());
		// OUT_REFUND_NO holds the refund acceptance number, which is expected to start with "WR".
		String acceptNo = fx.jdbc.queryForObject("SELECT OUT_REFUND_NO FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId);
		assertNotNull(acceptNo);
		assertTrue(acceptNo, acceptNo.startsWith("WR"));
	}

	@Test
	public void oneCodePayRequestIsBuiltFromUpcProperties() {
		// The test passes as long as the QR code request is built and sent without throwing.
		PayContext.bean(OneCodePayGetQrcodeService.class).execAndGetQrcode();
	}
}

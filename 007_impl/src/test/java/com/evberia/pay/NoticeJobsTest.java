/*
 * Drives the merchant-notice paths end to end: pay and refund notices published over MQ, notices
 * posted over HTTP to an order's notifyUrl, and the pay-notify poll. A local HttpServer, started
 * once for the class, plays the merchant. It appends each posted data value to the shared posted
 * list and answers with the current reply, which a test sets before calling the service. Orders
 * and pay trades are inserted through NoticeFixture. Results are checked in the service response,
 * the MQ consumer's received list, and the order's CUSTY_NOTIFY_CODE and CUST_NOTIFY_MSG columns.
 */
package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.busi.CallBackNoticeDealService;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.QueryPayNotifyBusiService;
import com.evberia.pay.busi.RefundMqBusiService;
import com.evberia.pay.busi.bo.CallBackNoticeDealReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.busi.bo.QueryPayNotifyBusiReqBo;
import com.evberia.pay.busi.bo.RefundMqReqBo;
import com.evberia.pay.util.EncodeUtil;
import com.evberia.pay.util.RsaEncodeUtil;
import com.sun.net.httpserver.HttpServer;

import stubserver.OrderSystemConsumer;

/** Merchant notices: over MQ (pay and refund), by HTTP to the order's notifyUrl, and the notice poll. */
public class NoticeJobsTest {

	/** The merchant: takes the posted "data" and replies {"result_code": <its reply>}. */
	private static HttpServer merchant;
	/**
	 * A copy-on-write list because the server's handler thread appends while the test thread reads
	 * the last entry.
	 */
	private static final List<String> posted = new CopyOnWriteArrayList<>();
	/**
	 * Volatile, so a value set by the test thread is seen by the handler thread. It becomes the
	 * result_code in the merchant's answer.
	 */
	private static volatile String reply = "SUCCESS";

	@BeforeClass
	public static void startMerchant() throws Exception {
		// Port 0 lets the system choose a free port on loopback; notifyUrl reads the chosen port
		// back from the bound address.
		merchant = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		merchant.createContext("/notify", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				byte[] buf = new byte[4096];
				// Copies the whole request body. The loop ends when read returns 0 or -1 at the
				// end of the stream.
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
			}
			String form = body.toString("UTF-8");
			// Takes everything after the first "data=" as the value and URL-decodes it once. For
			// example, a body "data=a%2Bb" stores "a+b".
			posted.add(URLDecoder.decode(form.substring(form.indexOf("data=") + 5), "UTF-8"));
			// The answer is the JSON object the service reads the merchant's result from. It is
			// sent with its exact byte length.
			byte[] answer = ("{\"result_code\":\"" + reply + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		merchant.start();
	}

	@AfterClass
	public static void stopMerchant() {
		merchant.stop(0);
	}

	/**
	 * The URL carries the port picked at start, so it is valid only between startMerchant and
	 * stopMerchant.
	 */
	private static String notifyUrl() {
		return "http://127.0.0.1:" + merchant.getAddress().getPort() + "/notify";
	}

	private static CallBackNoticeReqBo notice(long orderId) {
		CallBackNoticeReqBo req = new CallBackNoticeReqBo();
		req.setOrderId(orderId);
		// Pay method 11 matches the PAY_METHOD of the inserted trade, and it is expected back as
		// payMethod in the message.
		req.setPayMethod("11");
		return req;
	}

	@Test
	public void paidOrderNoticeReachesOrderSystemOverMq() {
		long busiId = NoticeFixture.busiSystem();
		String out = NoticeFixture.unique("OUT");
		// Order status A10 with an A10 pay trade is the paid case. The notice goes through
		// dealPayPutMq, so no notifyUrl is given.
		long orderId = NoticeFixture.order(busiId, "01", "A10", out, null);
		NoticeFixture.payTrans(orderId, busiId, 11, "A10", NoticeFixture.day(0) + "101010");

		CallBackNoticeRspBo rsp = PayContext.bean(CallBackNoticeService.class).dealPayPutMq(notice(orderId));

		assertEquals("0000", rsp.getRspCode());
		List<String> received = PayContext.bean(OrderSystemConsumer.class).received();
		// The consumer keeps every message of the run, so the last entry is the one just
		// published.
		JSONObject sent = JSONObject.parseObject(received.get(received.size() - 1));
		assertEquals(out, sent.getString("outOrderId"));
		assertEquals("SUCCESS", sent.getString("resultCode"));
		// The order is stored with TOTAL_FEE 100 and sent as 0.01. The stored value is divided by
		// 10000, just as 3.00 is stored as 30000 in the order tests.
		assertEquals("0.01", sent.getString("totalFee"));
		assertEquals("11", sent.getString("payMethod"));
		// Code 0 records a delivered notice. The other tests check 1 for a failed send and "-" for
		// a refused one.
		assertEquals("0", NoticeFixture.column("CUSTY_NOTIFY_CODE", orderId));
		assertNotNull(NoticeFixture.column("CUST_NOTIFY_TIME", orderId));
	}

	@Test
	public void noticeOfUnpaidOrderIsRefusedAndRecorded() {
		long busiId = NoticeFixture.busiSystem();
		long orderId = NoticeFixture.order(busiId, "01", "A00", NoticeFixture.unique("OUT"), null);
		NoticeFixture.payTrans(orderId, busiId, 11, "A00", NoticeFixture.day(0) + "101010");
		// Taking the count before the call shows that nothing was published for the unpaid order.
		int before = PayContext.bean(OrderSystemConsumer.class).received().size();

		CallBackNoticeRspBo rsp = PayContext.bean(CallBackNoticeService.class).dealPayPutMq(notice(orderId));

		// 8888 is the failure code across these services, and 0000 is success. Here the A00 order
		// is refused, and the reason is written to CUST_NOTIFY_MSG.
		assertEquals("8888", rsp.getRspCode());
		assertEquals(before, PayContext.bean(OrderSystemConsumer.class).received().size());
		assertEquals("-", NoticeFixture.column("CUSTY_NOTIFY_CODE", orderId));
		assertTrue(NoticeFixture.column("CUST_NOTIFY_MSG", orderId).contains("未支付"));
	}

	@Test
	public void refundNoticeLinksOutOrderIdThroughItsConsumer() {
		long busiId = NoticeFixture.busiSystem();
		String out = NoticeFixture.unique("REF");
		long refundId = NoticeFixture.order(busiId, "02", "B10", out, null);

		CallBackNoticeRspBo rsp = PayContext.bean(CallBackNoticeService.class).dealRefundPutMq(notice(refundId));

		assertEquals("0000", rsp.getRspCode());
		assertTrue(rsp.getRspName().contains("SUCCESS"));
		// The refund consumer stores a link from the business system and out order id to the
		// refund order id, so the refund is found by the merchant's own id.
		assertEquals(Long.valueOf(refundId), PayFixture.jdbc().queryForObject(
				"SELECT ORDER_ID FROM P_ORDER_QUERY_CONSTRUCTION WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", Long.class, busiId, out));
		assertEquals("0", NoticeFixture.column("CUSTY_NOTIFY_CODE", refundId));
	}

	/** The last posted data, decrypted with the system's public key. */
	private static JSONObject lastPosted(String publicKey) throws Exception {
		// The handler has already URL-decoded the value once. It is decoded a second time here,
		// decrypted with the public key, and then parsed as JSON.
		return JSONObject.parseObject(EncodeUtil.publicDecode(URLDecoder.decode(posted.get(posted.size() - 1), "UTF-8"), publicKey));
	}

	@Test
	public void noticeIsPostedToNotifyUrlAndReplyRecorded() throws Exception {
		long busiId = NoticeFixture.busiSystem();
		// A fresh RSA key pair per run is written onto the business system. The service encrypts
		// with the stored private key, and lastPosted decrypts with the public one.
		Map<String, String> keys = RsaEncodeUtil.generateRSAKeys();
		PayFixture.jdbc().update("UPDATE P_INFO_BUSI_SYSTEM SET RSA_PRIVATE_KEY = ?, RSA_PUBLIC_KEY = ?, SIGN_KEY = 'notice-sign' WHERE BUSI_ID = ?",
				keys.get("private"), keys.get("public"), busiId);
		String out = NoticeFixture.unique("OUT");
		long paid = NoticeFixture.order(busiId, "01", "A10", out, notifyUrl());
		NoticeFixture.payTrans(paid, busiId, 11, "A10", NoticeFixture.day(0) + "101010");
		CallBackNoticeDealReqBo req = new CallBackNoticeDealReqBo();
		req.setOrderId(paid);
		// The reply must be set before the call, because the handler reads it while the service is
		// posting.
		reply = "SUCCESS";

		assertEquals("0000", PayContext.bean(CallBackNoticeDealService.class).dealNotice(req).getRspCode());

		// posted encrypted with the system's private key
		JSONObject data = lastPosted(keys.get("public"));
		assertEquals(out, data.getString("OUT_ORDER_ID"));
		assertEquals("11", data.getString("PAY_TYPE"));
		assertEquals("SUCCESS", data.getString("RESULT_CODE"));
		assertEquals("0", NoticeFixture.column("CUSTY_NOTIFY_CODE", paid));
		assertEquals("SUCCESS", NoticeFixture.column("CUST_NOTIFY_MSG", paid));

		// a refund order is posted without pay data; a reply other than SUCCESS is recorded as FAIL
		String refundOut = NoticeFixture.unique("REF");
		// This refund order has no pay trade inserted. Its posted data therefore carries
		// RESULT_CODE SUCCESS but no PAY_TYPE.
		long refund = NoticeFixture.order(busiId, "02", "B10", refundOut, notifyUrl());
		req.setOrderId(refund);
		// With a FAIL reply the service still answers 0000, but it records code 1 and the message
		// FAIL on the order.
		reply = "FAIL";

		assertEquals("0000", PayContext.bean(CallBackNoticeDealService.class).dealNotice(req).getRspCode());

		data = lastPosted(keys.get("public"));
		assertEquals(refundOut, data.getString("OUT_ORDER_ID"));
		assertEquals("SUCCESS", data.getString("RESULT_CODE"));
		assertFalse(data.containsKey("PAY_TYPE"));
		assertEquals("1", NoticeFixture.column("CUSTY_NOTIFY_CODE", refund));
		assertEquals("FAIL", NoticeFixture.column("CUST_NOTIFY_MSG", refund));

		// a notice that cannot be sent (no host, no one listening) fails and is recorded as FAIL
		for (String url : new String[] { "http:///notify", "http://127.0.0.1:1/notify" }) {
			req.setOrderId(NoticeFixture.order(busiId, "01", "A10", NoticeFixture.unique("OUT"), url));
			// The url is the assertion message, so a failure names the case that broke.
			assertEquals(url, "8888", PayContext.bean(CallBackNoticeDealService.class).dealNotice(req).getRspCode());
			assertEquals("1", NoticeFixture.column("CUSTY_NOTIFY_CODE", req.getOrderId()));
		}
	}

	@Test
	public void notifyPollAnswersFromOrderAndTradeStatus() throws Exception {
		long busiId = NoticeFixture.busiSystem();
		QueryPayNotifyBusiService poll = PayContext.bean(QueryPayNotifyBusiService.class);
		QueryPayNotifyBusiReqBo req = new QueryPayNotifyBusiReqBo();
		// Each row is order status, trade status and expected poll answer. Both A10 gives SUCCESS,
		// an A10 order with an A00 trade gives PAYING, and an A00 order with an A20 trade gives
		// FAIL.
		String[][] cases = { { "A10", "A10", "SUCCESS" }, { "A10", "A00", "PAYING" }, { "A00", "A20", "FAIL" } };
		for (String[] c : cases) {
			long orderId = NoticeFixture.order(busiId, "01", c[0], NoticeFixture.unique("OUT"), null);
			req.setPayOrderId(NoticeFixture.payTrans(orderId, busiId, 11, c[1], NoticeFixture.day(0) + "101010"));
			assertEquals(c[2], poll.queryPayNotifyResult(req).getPayStatus());
		}

		// A pay order id that was never inserted gives response code 8888 instead of a pay status.
		req.setPayOrderId(NoticeFixture.unique("NONE"));
		assertEquals("8888", poll.queryPayNotifyResult(req).getRspCode());
	}

	@Test
	public void refundMessageIsTakenWithoutBusinessLogic() {
		// the code logs the message and has no business logic yet ("暂无业务逻辑"): it answers null
		assertNull(PayContext.bean(RefundMqBusiService.class).dealRefund(new RefundMqReqBo()));
	}
}

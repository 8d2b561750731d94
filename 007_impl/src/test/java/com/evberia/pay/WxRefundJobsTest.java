/*
 * Tests the WeChat refund, refund query, reverse and bill download services, running each case
 * once per value in WxFixture.SWITCHES through WxFixture.withSwitch. The helpers chain: paidOrder
 * creates a QR-code pay order and drives it to paid, refund then asks for a full refund of that
 * order, and refundOrderStatus reads the outcome back from P_ORDER. StubState holds the
 * server-side trade state and merchant keys, and all of the tests share it and the database, so
 * every change made to it must be undone.
 */
package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.WxFixture.Merchant;
import com.evberia.pay.busi.WXDownLoadBillBusiService;
import com.evberia.pay.busi.WXPayCallNotifyBusiService;
import com.evberia.pay.busi.WXReverseOrderBusiService;
import com.evberia.pay.busi.WeChatBillAllMchBusiService;
import com.evberia.pay.busi.bo.WXDownLoadBillBusiReqBO;
import com.evberia.pay.busi.bo.WXDownLoadBillBusiRspBO;
import com.evberia.pay.busi.bo.WXReverseOrderBusiReqBO;
import com.evberia.pay.busi.bo.WXReverseOrderBusiRspBO;
import com.evberia.pay.busi.bo.WeChatBillAllMchRspBO;
import com.evberia.pay.comb.PmcQueryRefundCombService;
import com.evberia.pay.comb.PmcRefundCombService;
import com.evberia.pay.comb.WeChatBillDownloadCombService;
import com.evberia.pay.comb.bo.PmcQueryRefundCombReqBO;
import com.evberia.pay.comb.bo.PmcRefundCombReqBO;
import com.evberia.pay.comb.bo.PmcRefundCombRspBO;

import stubserver.StubState;
import stubserver.WxPayRoute;

/**
 * The WeChat refund, refund query, reverse and bill jobs against the stand-in, each on both
 * ability_switch values ("1" relay, "0" direct WeChat API with the merchant certificate).
 */
public class WxRefundJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		// Runs once for the whole class, before any test, so all cases share one started fixture.
		WxFixture.start();
	}

	/** An order paid by QR code: the stand-in's trade marked paid by the test, then WeChat's notify. Returns the pay order id. */
	static String paidOrder(Merchant m, long order, String yuan) throws Exception {
		String payOrderId = WxPayJobsTest.uniPay(order, "11", yuan, null).getString("payOrderId");
		// The trade is marked paid in StubState first, then the notify XML for the same pay order
		// id goes through the callback service, which must accept it (return true) before a refund
		// can apply.
		StubState.markPaid(payOrderId);
		assertTrue(PayContext.bean(WXPayCallNotifyBusiService.class).dealWxPayCallNotify(WxPayRoute.notifyXml(payOrderId)));
		return payOrderId;
	}

	static PmcRefundCombRspBO refund(Merchant m, long order, String yuan) throws Exception {
		PmcRefundCombReqBO req = new PmcRefundCombReqBO();
		req.setBusiId(String.valueOf(m.busiId));
		// A fresh nanoTime-based id on every call keeps two refund requests for one order from
		// sharing an outOrderId, so the second attempt in the first test is refused for the refund
		// rule, not for a repeated id.
		req.setOutOrderId("WXJOBS-REFUND-" + System.nanoTime());
		// The refund points at the paid order through its out order id, which refundOrderStatus
		// later joins on as OUT_REFUND_NO.
		req.setOutRefundId(WxFixture.outOrderId(order));
		req.setTotalFee(yuan);
		// Refund fee equals total fee, so every refund here is a full refund.
		req.setRefundFee(yuan);
		req.setOrderType("02");
		req.setReqWay("1");
		return PayContext.bean(PmcRefundCombService.class).dealRefund(req);
	}

	/**
	 * Joins each refund row (ORDER_TYPE '02') to its paid order by OUT_REFUND_NO and takes the
	 * highest ORDER_ID, so the newest refund attempt for the order wins when there are several.
	 */
	static String refundOrderStatus(long order) {
		return PayFixture.jdbc().queryForObject("SELECT R.ORDER_STATUS FROM P_ORDER R JOIN P_ORDER O ON O.OUT_ORDER_ID = R.OUT_REFUND_NO"
				+ " WHERE O.ORDER_ID = ? AND R.ORDER_TYPE = '02' ORDER BY R.ORDER_ID DESC LIMIT 1", String.class, order);
	}

	@Test
	public void paidOrderIsRefundedOnceAndTheRefundQueryFindsIt() throws Exception {
		Merchant m = WxFixture.merchant();
		// Each switch value gets its own new order, because an order refunded under the first
		// value would refuse a second refund.
		for (String sw : WxFixture.SWITCHES) {
			long order = WxFixture.order(m, "2.50");
			String payOrderId = paidOrder(m, order, "2.50");
			PmcRefundCombRspBO rsp = WxFixture.withSwitch(sw, () -> refund(m, order, "2.50"));
			assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
			assertEquals("SUCCESS", rsp.getResultCode());
			// "11" is the pay method given to uniPay in paidOrder, carried through to the refund
			// response.
			assertEquals("11", rsp.getPayMethod());
			assertEquals("B10", refundOrderStatus(order));
			// Both the refund row in P_ORDER and the P_ORDER_REFUND_TRANS row for the pay order
			// must reach B10.
			assertEquals("B10", PayFixture.jdbc().queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId));

			// the refund is linked to the order, so a second refund is refused
			PmcRefundCombRspBO again = WxFixture.withSwitch(sw, () -> refund(m, order, "2.50"));
			assertEquals("FAIL", again.getResultCode());
			assertTrue(again.getResultMsg(), again.getResultMsg().contains("已经退过款"));

			PmcQueryRefundCombReqBO query = new PmcQueryRefundCombReqBO();
			query.setBusiId(String.valueOf(m.busiId));
			query.setOutRefundNo(WxFixture.outOrderId(order));
			JSONObject found = WxFixture.withSwitch(sw, () -> PayContext.bean(PmcQueryRefundCombService.class).queryRefund(query));
			assertEquals(found.toJSONString(), "SUCCESS", found.getString("refundStatus"));

			// a refund whose outcome was not recorded is asked of WeChat under the refund number the refund used
			PayFixture.jdbc().update("UPDATE P_ORDER SET ORDER_STATUS = 'B00' WHERE ORDER_ID = (SELECT ORDER_REFUND_ID FROM (SELECT ORDER_REFUND_ID FROM P_ORDER WHERE ORDER_ID = ?) O)", order);
			// With the refund row reset to B00, the query must go out again and still report
			// SUCCESS under code 0000.
			JSONObject asked = WxFixture.withSwitch(sw, () -> PayContext.bean(PmcQueryRefundCombService.class).queryRefund(query));
			assertEquals(asked.toJSONString(), "0000", asked.getString("rspCode"));
			assertEquals("退款成功", asked.getString("rspName"));
			assertEquals("SUCCESS", asked.getString("refundStatus"));
		}
	}

	@Test
	public void refundRefusedByWechatIsReportedAsFailed() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			long order = WxFixture.order(m, "1.00");
			paidOrder(m, order, "1.00");
			// WeChat no longer knows the merchant's key: it answers return_code FAIL (签名错误)
			StubState.MERCHANT_KEYS.put(m.mchId, "another key");
			PmcRefundCombRspBO rsp;
			try {
				rsp = WxFixture.withSwitch(sw, () -> refund(m, order, "1.00"));
			} finally {
				// Restored in finally, so later switch values and later tests sign with the right
				// key even when refund throws.
				StubState.MERCHANT_KEYS.put(m.mchId, m.key);
			}
			// A FAIL answer comes back as code 8888 and leaves the refund row at B20, not B10.
			assertEquals("8888", rsp.getRspCode());
			assertEquals("FAIL", rsp.getResultCode());
			assertEquals("B20", refundOrderStatus(order));
		}
	}

	@Test
	public void reverseOfAnUnpaidMicropayAnswers() throws Exception {
		Merchant m = WxFixture.merchant();
		for (String sw : WxFixture.SWITCHES) {
			long order = WxFixture.order(m, "1.00");
			// The trade is made with pay method "10" and an auth code and is never marked paid, so
			// the reverse works on an unpaid trade.
			String payOrderId = WxPayJobsTest.uniPay(order, "10", "1.00", "134567890123456789").getString("payOrderId");
			WXReverseOrderBusiReqBO req = new WXReverseOrderBusiReqBO();
			req.setAppId(m.appId);
			req.setMchId(m.mchId);
			req.setKey(m.key);
			req.setOutTradeNo(payOrderId);
			// The certificate path and password go with every request, since the "0" switch value
			// calls WeChat directly with the merchant certificate.
			req.setCertPath(WxFixture.certPath());
			req.setCertPassword(WxFixture.CERT_PASSWORD);
			WXReverseOrderBusiRspBO rsp = WxFixture.withSwitch(sw, () -> PayContext.bean(WXReverseOrderBusiService.class).dealReverseOrder(req));
			assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
			assertEquals("撤单成功", rsp.getRspName());
		}
	}

	@Test
	public void billOfTheDayIsStored() throws Exception {
		Merchant m = WxFixture.merchant();
		long order = WxFixture.order(m, "3.30");
		String payOrderId = paidOrder(m, order, "3.30");
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		WXDownLoadBillBusiReqBO req = new WXDownLoadBillBusiReqBO();
		req.setAppid(m.appId);
		req.setMchid(m.mchId);
		req.setKey(m.key);
		req.setBillDate(today);
		int rows = 0;
		for (String sw : WxFixture.SWITCHES) {
			WXDownLoadBillBusiRspBO busi = WxFixture.withSwitch(sw, () -> PayContext.bean(WXDownLoadBillBusiService.class).dealWxDownLoadBill(req));
			assertEquals(busi.getRspName(), "0000", busi.getRspCode());
			// Each download adds its rows again, so the expected count grows by one per switch
			// value: 1 after the first run, 2 after the second.
			rows++;
			assertEquals(Integer.valueOf(rows), PayFixture.jdbc().queryForObject("SELECT COUNT(*) FROM P_TRANS_WXPAY WHERE OUT_TRADE_NO = ? AND ORDER_ID = ?"
					+ " AND BILL_DATE = ? AND TOTAL_FEE = 3.30 AND RESULT_CODE = 'SUCCESS'", Integer.class, payOrderId, order, Long.valueOf(today)));
		}
	}

	@Test
	public void nightlyJobStoresYesterdaysBillOfEveryWechatMerchant() throws Exception {
		Merchant m = WxFixture.merchant();
		long order = WxFixture.order(m, "5.00");
		String payOrderId = paidOrder(m, order, "5.00");
		// The trade is moved back one day so that it falls into yesterday's bill, the one the
		// nightly job fetches.
		WxPayRoute.madeDaysAgo(payOrderId, 1);

		Collection<WeChatBillAllMchRspBO> mchs = PayContext.bean(WeChatBillAllMchBusiService.class).weChatBillAllMch().get();
		// The merchant must be listed with the same mchId, appId and key the test created, or the
		// job would not download its bill.
		assertTrue(mchs.stream().anyMatch(x -> m.mchId.equals(x.getMchId()) && m.appId.equals(x.getAppId()) && m.key.equals(x.getKey())));

		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		for (String sw : WxFixture.SWITCHES) {
			WxFixture.withSwitch(sw, () -> {
				PayContext.bean(WeChatBillDownloadCombService.class).weChatBillDownload();
				return null;
			});
		}
		// One stored row per run of the job, so the count is 2 with the two switch values.
		assertEquals(Integer.valueOf(2), PayFixture.jdbc().queryForObject("SELECT COUNT(*) FROM P_TRANS_WXPAY WHERE OUT_TRADE_NO = ? AND BILL_DATE = ?",
				Integer.class, payOrderId, Long.valueOf(new SimpleDateFormat("yyyyMMdd").format(yesterday.getTime()))));
	}
}

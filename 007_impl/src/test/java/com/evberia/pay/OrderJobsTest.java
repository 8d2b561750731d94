/*
 * Runs the order services against the database. Covered are order creation and its validation;
 * out-order links stored directly, through MQ, or by the cashier comb; order import; external and
 * internal queries; cash pay; refund orders; cash refunds; and paged lists. One OrderFixture, made
 * before all tests, supplies the merchant, the business system and the cashier template. Each test
 * uses fresh out order ids from OrderFixture.outId, so the tests do not depend on each other's
 * rows. Results are checked in response codes (0000 success, 8888 failure) and by reading rows
 * back with JdbcTemplate.
 */
package com.evberia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.evberia.pay.busi.CashRefundBusiService;
import com.evberia.pay.busi.CreateFkMqBusiService;
import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.ExternalQueryBusiSerive;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.PayOrderBusiService;
import com.evberia.pay.busi.PmcQueryOrderBusiService;
import com.evberia.pay.busi.PmcQueryPayTransBusiService;
import com.evberia.pay.busi.PmcQueryRefundBusiService;
import com.evberia.pay.busi.PorderRefundTransBsuiService;
import com.evberia.pay.busi.TestBusiService;
import com.evberia.pay.busi.bo.CashRefundReqBo;
import com.evberia.pay.busi.bo.CashRefundRspBo;
import com.evberia.pay.busi.bo.CreateFkMqReqBo;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;
import com.evberia.pay.busi.bo.CreateRefundOrderRspBo;
import com.evberia.pay.busi.bo.ExternalQueryReqBo;
import com.evberia.pay.busi.bo.ExternalQueryRspBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.evberia.pay.busi.bo.PayOrderReqBo;
import com.evberia.pay.busi.bo.PorderRefundTransReqBo;
import com.evberia.pay.busi.bo.PorderRefundTransRspBo;
import com.evberia.pay.busi.bo.QueryPayTransReqBO;
import com.evberia.pay.busi.bo.QueryPayTransRspBO;
import com.evberia.pay.busi.bo.QueryRefundRspBO;
import com.evberia.pay.busi.bo.RefundMessageBo;
import com.evberia.pay.busi.bo.TestBusiReqBO;
import com.evberia.pay.busi.bo.TestBusiRspBO;
import com.evberia.pay.comb.PmcCashierPayUrlCombService;
import com.evberia.pay.comb.PmcOrderImportCombService;
import com.evberia.pay.comb.bo.CombCashierPayUrlReqBo;
import com.evberia.pay.comb.bo.CombCashierPayUrlRspBo;
import com.evberia.pay.comb.bo.GoodsDetail;
import com.evberia.pay.comb.bo.PmcOrderImportReqBO;
import com.evberia.pay.comb.bo.PmcOrderImportRspBO;
import com.evberia.pay.function.TestFuntionService;
import com.evberia.pay.function.bo.TestFunctionRspBO;
import com.evberia.pay.function.bo.TestFuntionReqBO;
import com.ohaotian.base.common.bo.RspPageBO;
import com.ohaotian.base.mq.produce.MqProducer;

/** Orders, their out-order links, cash pay and refund records, through the start's services. */
public class OrderJobsTest {

	/**
	 * Created once in data(); the tests only read its merchant and business ids.
	 */
	private static OrderFixture fx;
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void data() {
		fx = OrderFixture.create();
		jdbc = PayFixture.jdbc();
	}

	/**
	 * Builds a link request of business system, out order id and order id. findLink passes a null
	 * order id to make it a pure lookup.
	 */
	private static OrderQueryConstructionReqBo link(String outOrderId, Long orderId) {
		OrderQueryConstructionReqBo req = new OrderQueryConstructionReqBo();
		req.setBusiId(fx.busiId);
		req.setOutOrderId(outOrderId);
		req.setOrderId(orderId);
		return req;
	}

	private static OrderQueryConstructionRspBo findLink(String outOrderId) {
		// Looks up the order id linked to the out order id under the fixture's business system. A
		// missing link answers 8888.
		return PayContext.bean(OrderQueryConstructionBusiService.class).queryConstruction(link(outOrderId, null));
	}

	// ---- create order ----

	@Test
	public void createPorderInsertsOrderA00AndItsTwoGoodsRows() {
		String out = OrderFixture.outId();
		CreatePorderRspBo rsp = PayContext.bean(CreatePorderService.class).createPorder(fx.createRequest(out));
		assertEquals("0000", rsp.getRspCode());
		Map<String, Object> order = jdbc.queryForMap("SELECT * FROM P_ORDER WHERE ORDER_ID = ?", Long.parseLong(rsp.getOrderId()));
		assertEquals("A00", order.get("ORDER_STATUS"));
		assertEquals(out, order.get("OUT_ORDER_ID"));
		assertEquals("order shop", order.get("MERCHANT_NAME"));
		// realFee 3.00 is stored as 30000, so money is held in units of 1/10000. G2 at 1.00 is
		// 10000, and its fee is 2 x 10000 = 20000.
		assertEquals(30000L, ((Number) order.get("TOTAL_FEE")).longValue());
		List<Map<String, Object>> goods = jdbc.queryForList(
				"SELECT GOODS_ID, GOODS_NUM, GOODS_PRICE, GOODS_FEE FROM P_ORDER_DETAIL WHERE ORDER_ID = ? ORDER BY GOODS_ID", Long.parseLong(rsp.getOrderId()));
		assertEquals(2, goods.size());
		// The goods rows are sorted by GOODS_ID, so index 1 is G2.
		assertEquals("G2", goods.get(1).get("GOODS_ID"));
		assertEquals(10000L, ((Number) goods.get(1).get("GOODS_PRICE")).longValue());
		assertEquals(20000L, ((Number) goods.get(1).get("GOODS_FEE")).longValue());
	}

	@Test
	public void createPorderRefusesAMissingBusinessIdABadContentOrAnUnknownMerchant() {
		CreatePorderReqBo noBusi = fx.createRequest(OrderFixture.outId());
		// A missing business id throws instead of answering 8888. The message must name BUSI_ID.
		noBusi.setBusiId(null);
		try {
			PayContext.bean(CreatePorderService.class).createPorder(noBusi);
			fail();
		} catch (com.evberia.common.exception.ResourceException e) {
			assertTrue(e.getMessage().contains("BUSI_ID"));
		}

		// Each pair replaces one field of an otherwise valid request: no out order id, request way
		// 9, a zero fee, an ftp redirect, no notify url, order type 02, an unknown merchant, and
		// goods given as a JSON text whose line has no goodsNum or goodsName.
		String[][] bad = { { "outOrderId", null }, { "reqWay", "9" }, { "realFee", "0" }, { "redirectUrl", "ftp://x" }, { "notifyUrl", null },
				{ "orderType", "02" }, { "merchantId", "999999999" }, { "goodsDetail", "[{\"goodsId\":\"G1\",\"goodsPrice\":\"1.00\"}]" } };
		for (String[] kv : bad) {
			String out = OrderFixture.outId();
			CreatePorderReqBo req = fx.createRequest(out);
			req.getContentMap().put(kv[0], kv[1]);
			assertEquals(kv[0], "8888", PayContext.bean(CreatePorderService.class).createPorder(req).getRspCode());
			// No P_ORDER row may remain for a refused out order id. The key name is the assertion
			// message, so a failure names the field.
			assertEquals(kv[0], 0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER WHERE OUT_ORDER_ID = ?", Integer.class, out));
		}
	}

	@Test
	public void createPorderWithoutGoodsStoresTheOrderAlone() {
		String out = OrderFixture.outId();
		CreatePorderReqBo req = fx.createRequest(out);
		// Without goodsDetail the order is still accepted, and no detail rows are written.
		req.getContentMap().remove("goodsDetail");
		CreatePorderRspBo rsp = PayContext.bean(CreatePorderService.class).createPorder(req);
		assertEquals("0000", rsp.getRspCode());
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER_DETAIL WHERE ORDER_ID = ?", Integer.class,
				Long.parseLong(rsp.getOrderId())));
	}

	// ---- out-order links ----

	@Test
	public void createFkStoresTheLinkThroughTheMqConsumer() {
		String out = OrderFixture.outId();
		long orderId = fx.order(out);
		CreateFkMqReqBo fk = new CreateFkMqReqBo();
		fk.setBusiId(fx.busiId);
		fk.setOrderId(orderId);
		fk.setOutOrderId(out);
		// The test expects the link to be readable right after createFk returns, and to carry the
		// order id given to it.
		assertEquals("0000", PayContext.bean(CreateFkMqBusiService.class).createFk(fk).getRspCode());
		OrderQueryConstructionRspBo found = findLink(out);
		assertEquals("0000", found.getRspCode());
		assertEquals(Long.valueOf(orderId), found.getOrderId());
	}

	@Test
	public void payNotifyMessageWithNoticeTypeStoresTheLinkAndOthersAreIgnored() {
		String out = OrderFixture.outId();
		// The message carries noticeType 1, so its link is stored. Order id 77 does not have to
		// exist as an order. The second message lacks noticeType, and its lookup afterwards
		// answers 8888.
		MqProducer.sendMsg("PAY_NOTIFY_TOPIC", "*", "{\"noticeType\":\"1\",\"busiId\":\"" + fx.busiId + "\",\"orderId\":\"77\",\"outOrderId\":\"" + out + "\"}");
		assertEquals(Long.valueOf(77), findLink(out).getOrderId());
		String other = OrderFixture.outId();
		MqProducer.sendMsg("PAY_NOTIFY_TOPIC", "*", "{\"busiId\":\"" + fx.busiId + "\",\"orderId\":\"78\",\"outOrderId\":\"" + other + "\"}");
		assertEquals("8888", findLink(other).getRspCode());
	}

	@Test
	public void orderQueryConstructionInsertsOnceAndQueriesByBusinessAndOutOrderId() {
		OrderQueryConstructionBusiService links = PayContext.bean(OrderQueryConstructionBusiService.class);
		String out = OrderFixture.outId();
		// A lookup before any insert answers 8888. A second insert for the same out order id is
		// refused, and the first order id, 5, stays.
		assertEquals("8888", findLink(out).getRspCode());
		assertEquals("0000", links.insertConstruction(link(out, 5L)).getRspCode());
		assertEquals("8888", links.insertConstruction(link(out, 6L)).getRspCode());
		assertEquals(Long.valueOf(5), findLink(out).getOrderId());
		OrderQueryConstructionReqBo noBusi = link(out, 5L);
		// A busiId of 0 counts as missing. The lookup throws, and its message must name busiId.
		noBusi.setBusiId(0);
		try {
			links.queryConstruction(noBusi);
			fail();
		} catch (com.evberia.common.exception.ResourceException e) {
			assertTrue(e.getMessage().contains("busiId"));
		}
	}

	// ---- comb: cashier address and order import ----

	private static GoodsDetail goods(String id, String num, String price) {
		GoodsDetail g = new GoodsDetail();
		g.setGoodsId(id);
		g.setGoodsName("goods " + id);
		g.setGoodsNum(num);
		// The setter is setGoodPrice, unlike the goodsPrice key used in the map-based requests.
		g.setGoodPrice(price);
		return g;
	}

	private static CombCashierPayUrlReqBo cashierRequest(String out) {
		CombCashierPayUrlReqBo req = new CombCashierPayUrlReqBo();
		req.setBusiId(String.valueOf(fx.busiId));
		req.setReqWay("1");
		req.setOutOrderId(out);
		req.setMerchantId(String.valueOf(fx.merchantId));
		req.setOrderType("01");
		req.setRealFee("3.00");
		req.setDetailName("cashier order");
		req.setRedirectUrl("http://127.0.0.1/back");
		req.setNotifyUrl("http://127.0.0.1/notify");
		req.setGoodsDetail(Arrays.asList(goods("G1", "1", "1.00"), goods("G2", "2", "1.00")));
		return req;
	}

	@Test
	public void cashierPayUrlCreatesTheOrderLinksItAndGivesTheCashierAddressOnce() {
		String out = OrderFixture.outId();
		PmcCashierPayUrlCombService comb = PayContext.bean(PmcCashierPayUrlCombService.class);
		CombCashierPayUrlRspBo rsp = comb.pmcCashierPayUrlComb(cashierRequest(out));
		assertEquals("0000", rsp.getRspCode());
		Long orderId = findLink(out).getOrderId();
		// The cashier address is the template URL from OrderFixture plus ?orderId= and the new
		// order id. The id is read back through the link stored under the out order id.
		assertEquals(OrderFixture.CASHIER_URL + "?orderId=" + orderId, rsp.getUrl());
		assertEquals(2, (int) jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER_DETAIL WHERE ORDER_ID = ?", Integer.class, orderId));
		// Repeating the same out order id answers 8888, so the address is given only once per out
		// order id.
		assertEquals("8888", comb.pmcCashierPayUrlComb(cashierRequest(out)).getRspCode());
	}

	@Test
	public void orderImportCreatesTheOrderAndSettlesIt() {
		String out = OrderFixture.outId();
		PmcOrderImportReqBO req = new PmcOrderImportReqBO();
		req.setBusiId(String.valueOf(fx.busiId));
		req.setMerchantId(String.valueOf(fx.merchantId));
		req.setReqWay("1");
		req.setOutOrderId(out);
		req.setDetailName("imported");
		req.setPayCount("3.00");
		req.setRedirectUrl("http://127.0.0.1/back");
		req.setNotifyUrl("http://127.0.0.1/notify");
		// A balance of 10.00 with 1.00 used leaves 9.00, which is stored as 90000 in NEW_BALANCE.
		// Integral 100 with 20 used is worth 0.20.
		req.setBalance("10.00");
		req.setBalanceUsed("1.00");
		req.setIntegral("100");
		req.setIntegralUsed("20");
		req.setIntegralMoney("0.20");
		req.setGoodDetailList(Arrays.asList(goods("G1", "1", "1.00"), goods("G2", "2", "1.00")));
		PmcOrderImportRspBO rsp = PayContext.bean(PmcOrderImportCombService.class).dealOrderImport(req);
		assertEquals("0000", rsp.getRspCode());
		Map<String, Object> order = jdbc.queryForMap("SELECT ORDER_ID, ORDER_STATUS, TOTAL_FEE FROM P_ORDER WHERE OUT_ORDER_ID = ?", out);
		// An imported order ends in status F00. Its TOTAL_FEE 30000 comes from the 3.00 of its
		// goods.
		assertEquals("F00", order.get("ORDER_STATUS"));
		assertEquals(30000L, ((Number) order.get("TOTAL_FEE")).longValue());
		assertEquals(90000L, (long) jdbc.queryForObject("SELECT NEW_BALANCE FROM P_ORDER_BALANCE_RECORD WHERE ORDER_ID = ?", Long.class,
				order.get("ORDER_ID")));
	}

	@Test
	public void orderImportWithoutBusinessIdThrows() {
		try {
			// An empty request throws because it has no busiId; the message must name busiId.
			PayContext.bean(PmcOrderImportCombService.class).dealOrderImport(new PmcOrderImportReqBO());
			fail();
		} catch (com.evberia.common.exception.ResourceException e) {
			assertTrue(e.getMessage().contains("busiId"));
		}
	}

	// ---- queries ----

	private static ExternalQueryRspBo externalQuery(String out) {
		ExternalQueryReqBo req = new ExternalQueryReqBo();
		req.setBusiId(String.valueOf(fx.busiId));
		req.setOriOrderId(out);
		return PayContext.bean(ExternalQueryBusiSerive.class).queryPayDetail(req);
	}

	@Test
	public void externalQueryAnswersPayingThenSuccessAndFailForAnUnknownOrder() throws Exception {
		OrderQueryConstructionBusiService links = PayContext.bean(OrderQueryConstructionBusiService.class);
		String unpaid = OrderFixture.outId();
		// The external query finds orders only through the link table, so each order gets its link
		// before it is queried.
		links.insertConstruction(link(unpaid, fx.order(unpaid)));
		assertEquals("PAYING", externalQuery(unpaid).getResultCode());
		String paid = OrderFixture.outId();
		links.insertConstruction(link(paid, fx.paidOrder(paid)));
		ExternalQueryRspBo rsp = externalQuery(paid);
		assertEquals("SUCCESS", rsp.getResultCode());
		// Cash pay records method 30, so the paid order reports method 30 and real fee 3.00.
		assertEquals("30", rsp.getPayMethod());
		assertEquals("3.00", rsp.getRealFee());
		// An out order id with no link answers FAIL rather than throwing.
		assertEquals("FAIL", externalQuery(OrderFixture.outId()).getResultCode());
	}

	@Test
	public void payOrderUpdateChangesTheGivenColumnsOnly() {
		long orderId = fx.order(OrderFixture.outId());
		PayOrderReqBo req = new PayOrderReqBo();
		req.setOrderId(orderId);
		// Only ORDER_REFUND_ID is set, so the update leaves ORDER_STATUS at A00.
		req.setOrderRefundId("123");
		assertEquals("0000", PayContext.bean(PayOrderBusiService.class).update(req).getRspCode());
		Map<String, Object> order = jdbc.queryForMap("SELECT ORDER_REFUND_ID, ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", orderId);
		assertEquals("123", order.get("ORDER_REFUND_ID"));
		assertEquals("A00", order.get("ORDER_STATUS"));

		// %65s pads "too long" to a 65-character value. The update answers 8888 instead of
		// throwing.
		req.setOrderAttrValue1(String.format("%65s", "too long"));
		assertEquals("8888", PayContext.bean(PayOrderBusiService.class).update(req).getRspCode());
	}

	@Test
	public void queryOrderFindsTheOrderOrNothing() {
		String out = OrderFixture.outId();
		long orderId = fx.order(out);
		PmcQueryOrderBusiService query = PayContext.bean(PmcQueryOrderBusiService.class);
		assertEquals(out, query.queryOrder(orderId).get().getOutOrderId());
		// An id with no row gives an empty Optional, not null and not an exception.
		assertFalse(query.queryOrder(-1L).isPresent());
	}

	@Test
	public void queryPayTransListsTodaysPaidCashTrans() throws Exception {
		long orderId = fx.paidOrder(OrderFixture.outId());
		QueryPayTransReqBO req = new QueryPayTransReqBO();
		// The filters are cash method 30, status A10 and today's trade date as yyyyMMdd; the cash
		// pay in paidOrder happens today.
		req.setPayMethods(Collections.singletonList("30"));
		req.setStatus(Collections.singletonList("A10"));
		req.setTradeTime(new SimpleDateFormat("yyyyMMdd").format(new Date()));
		Collection<QueryPayTransRspBO> trans = PayContext.bean(PmcQueryPayTransBusiService.class).queryPayTrans(req).get();
		assertTrue(trans.stream().anyMatch(t -> Long.valueOf(orderId).equals(t.getOrderId())));
		req.setStatus(Collections.singletonList("A20"));
		// orElse(false) covers an empty Optional when no trans matches status A20.
		assertFalse(PayContext.bean(PmcQueryPayTransBusiService.class).queryPayTrans(req)
				.map(c -> c.stream().anyMatch(t -> Long.valueOf(orderId).equals(t.getOrderId()))).orElse(false));
	}

	// ---- cash pay and refund ----

	@Test
	public void cashPayMarksTheOrderPaidWithAMethod30Trans() throws Exception {
		// paidOrder creates the order and pays 3.00 in cash through CashPayBusiService.
		long orderId = fx.paidOrder(OrderFixture.outId());
		Map<String, Object> order = jdbc.queryForMap("SELECT ORDER_STATUS, REAL_FEE FROM P_ORDER WHERE ORDER_ID = ?", orderId);
		assertEquals("A10", order.get("ORDER_STATUS"));
		assertEquals(30000L, ((Number) order.get("REAL_FEE")).longValue());
		Map<String, Object> trans = jdbc.queryForMap("SELECT PAY_ORDER_ID, PAY_METHOD, ORDER_STATUS, PAY_FEE FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", orderId);
		assertEquals(30L, ((Number) trans.get("PAY_METHOD")).longValue());
		assertEquals("A10", trans.get("ORDER_STATUS"));
		// Pay order ids are issued with the prefix PMC.
		assertTrue(((String) trans.get("PAY_ORDER_ID")).startsWith("PMC"));
	}

	@Test
	public void createRefundMakesAB00OrderWithOneRefundTransPerPaidTrans() throws Exception {
		String out = OrderFixture.outId();
		long paid = fx.paidOrder(out);
		// OrderFixture.refund passes the paid order's out id as outRefundId and its order id as
		// subBanking. The response maps each pay method to its refund trans; here there is only
		// cash, 30.
		CreateRefundOrderRspBo rsp = fx.refund(out, paid);
		assertEquals("0000", rsp.getRspCode());
		assertEquals("B00", OrderFixture.orderStatus(rsp.getRefundId()));
		assertEquals("02", jdbc.queryForObject("SELECT ORDER_TYPE FROM P_ORDER WHERE ORDER_ID = ?", String.class, rsp.getRefundId()));
		RefundMessageBo cash = rsp.getRefundOrderId().get("30");
		Map<String, Object> trans = jdbc.queryForMap("SELECT ORDER_ID, ORDER_STATUS, PAY_FEE FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?",
				cash.getRefundOrderId());
		// The refund trans points at the new refund order, not at the paid order.
		assertEquals(rsp.getRefundId(), Long.valueOf(((Number) trans.get("ORDER_ID")).longValue()));
		assertEquals("B00", trans.get("ORDER_STATUS"));
		assertEquals(1, rsp.getRefundOrderId().size());
	}

	@Test
	public void createRefundOfAnUnpaidOrderIsRefused() {
		String out = OrderFixture.outId();
		// An order that was never paid is refused with 8888 rather than with an exception.
		assertEquals("8888", fx.refund(out, fx.order(out)).getRspCode());
	}

	@Test
	public void createRefundOfAnUnknownOrderThrows() {
		try {
			// This path throws com.ohaotian's ResourceException, whereas the create and link
			// services throw com.evberia.common's. Catching the other class would let the
			// exception escape the test.
			fx.refund(OrderFixture.outId(), 1L);
			fail();
		} catch (com.ohaotian.base.common.exception.ResourceException e) {
			assertTrue(e.getMessage().contains("不存在"));
		}
	}

	/**
	 * Builds the cash refund from a created refund: the paid and refund order ids, method 30, the
	 * cash refund trans id taken from the map, and the full 3.00.
	 */
	private static CashRefundReqBo cashRefund(CreateRefundOrderRspBo refund) {
		CashRefundReqBo req = new CashRefundReqBo();
		req.setOrderId(refund.getOrderId());
		req.setRefundId(refund.getRefundId());
		req.setPayMethod("30");
		req.setRefundOrderId(refund.getRefundOrderId().get("30").getRefundOrderId());
		req.setRefundFee(new BigDecimal("3.00"));
		return req;
	}

	@Test
	public void cashRefundMarksTheRefundOrderAndItsTransB10() throws Exception {
		String out = OrderFixture.outId();
		CreateRefundOrderRspBo refund = fx.refund(out, fx.paidOrder(out));
		CashRefundRspBo rsp = PayContext.bean(CashRefundBusiService.class).dealCashRefund(cashRefund(refund));
		assertEquals("0000", rsp.getRspCode());
		assertEquals("SUCCESS", rsp.getRefundStatus());
		assertEquals("B10", OrderFixture.orderStatus(refund.getRefundId()));
		assertEquals("B10", jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", String.class,
				refund.getRefundOrderId().get("30").getRefundOrderId()));

		CashRefundReqBo unknownTrans = cashRefund(refund);
		// An unknown refund trans id answers 8888 and leaves refundStatus null.
		unknownTrans.setRefundOrderId("no-such-refund-trans");
		CashRefundRspBo failed = PayContext.bean(CashRefundBusiService.class).dealCashRefund(unknownTrans);
		assertEquals("8888", failed.getRspCode());
		assertNull(failed.getRefundStatus());
	}

	@Test
	public void refundTransUpdateChangesTheRowAndNeedsItsOrderId() throws Exception {
		String out = OrderFixture.outId();
		CreateRefundOrderRspBo refund = fx.refund(out, fx.paidOrder(out));
		String refundOrderId = refund.getRefundOrderId().get("30").getRefundOrderId();
		PorderRefundTransReqBo req = new PorderRefundTransReqBo();
		req.setRefundOrderId(refundOrderId);
		// The order id here is the refund order's id. After setting it to null, the same update
		// answers 8888.
		req.setOrderId(refund.getRefundId());
		req.setOrderStatus("B20");
		req.setPayMsg("refused");
		PorderRefundTransBsuiService service = PayContext.bean(PorderRefundTransBsuiService.class);
		assertEquals("0000", service.update(req).getRspCode());
		assertEquals("B20", jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", String.class, refundOrderId));
		req.setOrderId(null);
		PorderRefundTransRspBo noOrder = service.update(req);
		assertEquals("8888", noOrder.getRspCode());
	}

	@Test
	public void queryRefundFindsTheRefundTransOfARefundOrder() throws Exception {
		String out = OrderFixture.outId();
		CreateRefundOrderRspBo refund = fx.refund(out, fx.paidOrder(out));
		// The lookup is by refund order id, and it yields the cash refund trans id that
		// createRefundOrder returned.
		QueryRefundRspBO found = PayContext.bean(PmcQueryRefundBusiService.class).queryRefund(refund.getRefundId()).get();
		assertEquals(refund.getRefundOrderId().get("30").getRefundOrderId(), found.getRefundOrderId());
		assertFalse(PayContext.bean(PmcQueryRefundBusiService.class).queryRefund(-1L).isPresent());
	}

	// ---- paged order lists ----

	@Test
	public void testBusiQueryGivesOnePageWithTheTotals() {
		// Two new orders guarantee at least two rows, so offset 1 with limit 1 always returns
		// exactly one row.
		fx.order(OrderFixture.outId());
		fx.order(OrderFixture.outId());
		// Other tests share P_ORDER, so the expected totals are the full table count taken here,
		// not the page size.
		int all = jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER", Integer.class);
		TestBusiReqBO req = new TestBusiReqBO();
		req.setLimit(1);
		req.setOffset(1);
		RspPageBO<TestBusiRspBO> page = PayContext.bean(TestBusiService.class).queryDataList(req);
		assertEquals(1, page.getRows().size());
		assertEquals(all, page.getRecordsTotal());
		assertEquals(all, page.getTotal());
	}

	@Test
	public void testFunctionQueryListsEveryOrderWithTheTotals() {
		long orderId = fx.order(OrderFixture.outId());
		RspPageBO<TestFunctionRspBO> page = PayContext.bean(TestFuntionService.class).queryDataList(new TestFuntionReqBO());
		assertEquals("0000", page.getRespCode());
		assertEquals("查询成功", page.getRespDesc());
		// A default request returns every order on one page. The row count equals recordsTotal,
		// and total is 1.
		assertEquals(page.getRecordsTotal(), page.getRows().size());
		assertEquals(1, page.getTotal());
		assertTrue(page.getRows().stream().anyMatch(r -> String.valueOf(orderId).equals(r.getOrderId())));
	}
}

package com.evberia.pay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evberia.pay.busi.CashPayBusiService;
import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.CreateRefundBusiService;
import com.evberia.pay.busi.bo.CashPayBusiReqBo;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;
import com.evberia.pay.busi.bo.CreateRefundOrderReqBo;
import com.evberia.pay.busi.bo.CreateRefundOrderRspBo;

/** Data of the order tests: a merchant, a business system with a cashier template (plain JDBC), and orders made through the services. */
final class OrderFixture {

	static final String CASHIER_URL = "http://127.0.0.1/cashier/orders";

	final long merchantId;
	final long busiId;

	private OrderFixture(long merchantId, long busiId) {
		this.merchantId = merchantId;
		this.busiId = busiId;
	}

	/** A merchant and a business system whose request way "1" leads to a cashier template. */
	static OrderFixture create() {
		long merchant = PayFixture.merchant("order shop", "shop");
		long template = PayFixture.insert("INSERT INTO P_INFO_CASHIER_TEMPLATE (CASHIER_TEMPLATE_NAME, CASHIER_TEMPLATE_URL, FLAG) VALUES ('orders', ?, '1')",
				CASHIER_URL);
		long busi = PayFixture.busiSystem("order system");
		PayFixture.jdbc().update("INSERT INTO P_REL_BUSI_CASHIER (BUSI_ID, REQ_WAY, CASHIER_TEMPLATE) VALUES (?, '1', ?)", busi, template);
		return new OrderFixture(merchant, busi);
	}

	static String outId() {
		return "OUT" + System.nanoTime();
	}

	/** Two goods lines: G1 1 x 1.00 and G2 2 x 1.00, order amount 3.00. */
	static List<Map<String, Object>> goods() {
		List<Map<String, Object>> goods = new ArrayList<>();
		goods.add(goodsLine("G1", "1", "1.00"));
		goods.add(goodsLine("G2", "2", "1.00"));
		return goods;
	}

	static Map<String, Object> goodsLine(String id, String num, String price) {
		Map<String, Object> line = new HashMap<>();
		line.put("goodsId", id);
		line.put("goodsName", "goods " + id);
		line.put("goodsNum", num);
		line.put("goodsPrice", price);
		return line;
	}

	CreatePorderReqBo createRequest(String outOrderId) {
		return createRequest(busiId, merchantId, outOrderId, "1", "3.00", goods());
	}

	/** The request of CreatePorderService for an order of the merchant over the goods lines. */
	static CreatePorderReqBo createRequest(long busiId, long merchantId, String outOrderId, String reqWay, String realFee, List<Map<String, Object>> goods) {
		Map<String, Object> content = new HashMap<>();
		content.put("outOrderId", outOrderId);
		content.put("merchantId", String.valueOf(merchantId));
		content.put("reqWay", reqWay);
		content.put("realFee", realFee);
		content.put("detailName", "two goods");
		content.put("redirectUrl", "http://127.0.0.1/back");
		content.put("notifyUrl", "http://127.0.0.1/notify");
		content.put("createOperId", "op1");
		content.put("createOperIdName", "operator");
		content.put("orderType", "01");
		content.put("goodsDetail", goods);
		CreatePorderReqBo req = new CreatePorderReqBo();
		req.setBusiId(String.valueOf(busiId));
		req.setIp("127.0.0.1");
		req.setContentMap(content);
		return req;
	}

	long order(String outOrderId) {
		CreatePorderRspBo rsp = PayContext.bean(CreatePorderService.class).createPorder(createRequest(outOrderId));
		return Long.parseLong(rsp.getOrderId());
	}

	/** An order paid in cash (3.00); returns its order id. */
	long paidOrder(String outOrderId) throws Exception {
		long orderId = order(outOrderId);
		CashPayBusiReqBo pay = new CashPayBusiReqBo();
		pay.setOrderId(String.valueOf(orderId));
		pay.setMerchantId(String.valueOf(merchantId));
		pay.setTotalFee(new java.math.BigDecimal("3.00"));
		PayContext.bean(CashPayBusiService.class).dealCashPay(pay);
		return orderId;
	}

	/** The refund order (B00) of a paid order, as the refund comb asks for it. */
	CreateRefundOrderRspBo refund(String paidOutOrderId, long paidOrderId) {
		CreateRefundOrderReqBo req = new CreateRefundOrderReqBo();
		req.setBusiId(String.valueOf(busiId));
		req.setOutOrderId(outId());
		req.setOutRefundId(paidOutOrderId);
		req.setSubBanking(paidOrderId);
		req.setTotalFee("3.00");
		req.setRefundFee("3.00");
		req.setReqWay("1");
		req.setCreateOperId("op1");
		req.setOrderType("02");
		return PayContext.bean(CreateRefundBusiService.class).createRefundOrder(req);
	}

	static String orderStatus(long orderId) {
		return PayFixture.jdbc().queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId);
	}
}

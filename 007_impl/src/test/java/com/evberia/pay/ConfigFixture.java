package com.evberia.pay;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.evberia.pay.busi.AddInfoBusiSystemService;
import com.evberia.pay.busi.AddInfoMechartBusiService;
import com.evberia.pay.busi.bo.AddInfoBusiSystemReqAndTempBo;
import com.evberia.pay.busi.bo.AddInfoMechartBusiSysBo;
import com.evberia.pay.busi.bo.AddInfoMechartPayMethodBo;
import com.evberia.pay.busi.bo.AddInfoMechartPayParaAttrBo;
import com.evberia.pay.busi.bo.AddInfoMechartPaymentInsBo;
import com.evberia.pay.busi.bo.AddInfoMechartReqBo;
import com.evberia.pay.busi.bo.PayMethodAddMerchantReqBo;
import com.evberia.pay.busi.bo.PayParaAttrBo;
import com.evberia.pay.busi.bo.req.AddInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoBusiSystemRspBo;
import com.evberia.pay.busi.bo.rsp.AddInfoMechartRspBo;

/**
 * The configuration tests' own data: reference rows that no job creates (payment institutions, pay
 * methods, their parameter rules, cashier templates) by JDBC, business systems and merchants through
 * the program's services.
 */
final class ConfigFixture {

	private ConfigFixture() {
	}

	/**
	 * The next id from 1000 up: the code gives low ids a meaning (institution 1 WeChat, 2 Alipay; pay
	 * methods 10-14, 20-24, 30, 50), so this data keeps clear of them.
	 */
	private static long nextId(String table, String column) {
		return PayFixture.jdbc().queryForObject("SELECT GREATEST(COALESCE(MAX(" + column + "), 0) + 1, 1000) FROM " + table, Long.class);
	}

	static long paymentIns(String name) {
		long id = nextId("P_CODE_PAYMENT_INS", "PAYMENT_INS_ID");
		PayFixture.jdbc().update("INSERT INTO P_CODE_PAYMENT_INS (PAYMENT_INS_ID, PAYMENT_INS_NAME, PAYMENT_INS_MEMO) VALUES (?, ?, ?)", id, name, "config test");
		return id;
	}

	/** The WeChat institution has the fixed id 1 in the code (PayConfigConstants.PAYMENT_INS_ID_WX). */
	static long wxIns() {
		PayFixture.jdbc().update("INSERT IGNORE INTO P_CODE_PAYMENT_INS (PAYMENT_INS_ID, PAYMENT_INS_NAME) VALUES (1, 'WeChat')");
		return 1L;
	}

	static long payMethod(long ins, String name) {
		return payMethod(nextId("P_CODE_PAY_METHOD", "PAY_METHOD"), ins, name);
	}

	/** A pay method under a fixed code (the comb routes by code, e.g. 10-14 WeChat, 50 unrouted). */
	static long payMethod(long code, long ins, String name) {
		PayFixture.jdbc().update("INSERT INTO P_CODE_PAY_METHOD (PAY_METHOD, PAYMENT_INS_ID, PAY_METHOD_NAME, PAY_TYPE) VALUES (?, ?, ?, ?)"
				+ " ON DUPLICATE KEY UPDATE PAYMENT_INS_ID = VALUES(PAYMENT_INS_ID), PAY_METHOD_NAME = VALUES(PAY_METHOD_NAME)",
				code, ins, name, "1");
		return code;
	}

	static void rule(long ins, Long payMethod, String code) {
		PayFixture.insert("INSERT INTO P_RULE_PAY_PARA (PAYMENT_INS_ID, PAY_METHOD, PARAMETER_CODE, PARAMETER_NAME, STORE_TYPE) VALUES (?, ?, ?, ?, ?)",
				ins, payMethod, code, code + " name", "1");
	}

	/** A cashier template offering the given pay methods. */
	static long template(String name, long... payMethods) {
		long template = PayFixture.insert("INSERT INTO P_INFO_CASHIER_TEMPLATE (CASHIER_TEMPLATE_NAME, CASHIER_TEMPLATE_URL, FLAG) VALUES (?, ?, ?)",
				name, "http://127.0.0.1/" + name, "1");
		for (long payMethod : payMethods) {
			PayFixture.insert("INSERT INTO P_REL_CASHIER_PAY_METHOD (CASHIER_TEMPLATE, PAY_METHOD) VALUES (?, ?)", template, payMethod);
		}
		return template;
	}

	/** A business system added through its service, with one request way on the template. */
	static String busiSystem(String name, String reqWay, long template) {
		AddInfoBusiSystemReqAndTempBo way = new AddInfoBusiSystemReqAndTempBo();
		way.setReqWay(reqWay);
		way.setCashierTemplate(String.valueOf(template));
		AddInfoBusiSystemReqBo add = new AddInfoBusiSystemReqBo();
		add.setBusiName(name);
		add.setState("1");
		add.setReqAndTempList(Collections.singletonList(way));
		AddInfoBusiSystemRspBo added = PayContext.bean(AddInfoBusiSystemService.class).addInfoBusiSystem(add);
		assertEquals("0000", added.getRspCode());
		return String.valueOf(added.getBusiId());
	}

	/** The request shape of AddInfoMechartService: one business system and request way, one pay method. */
	static AddInfoMechartReqBo merchantByPayMethodRequest(String name, String busiId, long ins, long payMethod, String attrCode, String attrValue) {
		PayParaAttrBo attr = new PayParaAttrBo();
		attr.setAttrCode(attrCode);
		attr.setAttrValue(attrValue);
		PayMethodAddMerchantReqBo pay = new PayMethodAddMerchantReqBo();
		pay.setPayMethod(String.valueOf(payMethod));
		pay.setParaName(name + " para");
		pay.setPayParaAttrList(Collections.singletonList(attr));
		AddInfoMechartReqBo bo = new AddInfoMechartReqBo();
		bo.setMerchantName(name);
		bo.setFlag("1");
		bo.setBusiId(busiId);
		bo.setReqWay("1");
		bo.setPaymentInsId(ins);
		bo.setPayMethodList(Collections.singletonList(pay));
		return bo;
	}

	/** The request shape of AddInfoMechartBusiService: one business system, one institution. */
	static AddInfoMechartReqBo merchantRequest(String name, String busiId, long ins, List<Long> payMethods, String... attrCodeValues) {
		AddInfoMechartBusiSysBo busi = new AddInfoMechartBusiSysBo();
		busi.setBusiId(busiId);
		AddInfoMechartPaymentInsBo payment = new AddInfoMechartPaymentInsBo();
		payment.setPaymentInsId(String.valueOf(ins));
		List<AddInfoMechartPayMethodBo> methods = new ArrayList<>();
		for (Long payMethod : payMethods) {
			AddInfoMechartPayMethodBo method = new AddInfoMechartPayMethodBo();
			method.setPayMethod(String.valueOf(payMethod));
			methods.add(method);
		}
		payment.setPayMethodList(methods);
		List<AddInfoMechartPayParaAttrBo> attrs = new ArrayList<>();
		for (int i = 0; i < attrCodeValues.length; i += 2) {
			AddInfoMechartPayParaAttrBo attr = new AddInfoMechartPayParaAttrBo();
			attr.setAttrCode(attrCodeValues[i]);
			attr.setAttrValue(attrCodeValues[i + 1]);
			attrs.add(attr);
		}
		payment.setRulePayParaList(attrs);
		AddInfoMechartReqBo bo = new AddInfoMechartReqBo();
		bo.setMerchantName(name);
		bo.setMerchantNameAbb(name + " abb");
		bo.setFlag("1");
		bo.setInfoBusiList(Collections.singletonList(busi));
		bo.setInfoPaymentInsList(Collections.singletonList(payment));
		return bo;
	}

	static String merchant(String name, String busiId, long ins, List<Long> payMethods, String... attrCodeValues) {
		AddInfoMechartRspBo added = PayContext.bean(AddInfoMechartBusiService.class)
				.addInfoMechart(merchantRequest(name, busiId, ins, payMethods, attrCodeValues));
		assertEquals(added.getRspName(), "0000", added.getRspCode());
		return added.getMerchantId();
	}

	/** An unpaid order (A00) of the merchant, created now. */
	static long order(String busiId, String merchantId, String reqWay, long totalFee) {
		return PayFixture.insert("INSERT INTO P_ORDER (BUSI_ID, MERCHANT_ID, MERCHANT_NAME, MERCHANT_NAME_ABB, ORDER_TYPE, ORDER_STATUS, CREATE_TIME,"
				+ " OUT_ORDER_ID, TOTAL_FEE, REAL_FEE, DETAIL_NAME, REQ_WAY, REDIRECT_URL) VALUES (?, ?, ?, ?, '01', 'A00', NOW(), ?, ?, ?, ?, ?, ?)",
				Long.valueOf(busiId), Long.valueOf(merchantId), "config shop", "cs", "cfg-" + System.nanoTime(), totalFee, totalFee,
				"config goods", reqWay, "http://127.0.0.1/back");
	}
}

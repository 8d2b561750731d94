/*
 * Exercises the configuration services: business systems, merchants and sub-merchants, pay
 * methods, payment institutions and their parameter rules, cashier templates, the cashier page
 * queries, and the encryption and validation of request content. Each test builds its own
 * reference rows through ConfigFixture, under names and ids of its own, then calls one service
 * bean and reads the result back through a query service or JDBC. Success is rspCode 0000 and
 * refusal 8888, except in the function layer's paged answer, which uses respCode. Two helpers at
 * the end read merchants and pay method lists back.
 */
package com.evberia.pay;

import static com.evberia.pay.ConfigFixture.busiSystem;
import static com.evberia.pay.PayFixture.jdbc;
import static com.evberia.pay.ConfigFixture.merchant;
import static com.evberia.pay.ConfigFixture.order;
import static com.evberia.pay.ConfigFixture.payMethod;
import static com.evberia.pay.ConfigFixture.paymentIns;
import static com.evberia.pay.ConfigFixture.rule;
import static com.evberia.pay.ConfigFixture.template;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.busi.AddCodePayMethodService;
import com.evberia.pay.busi.AddInfoMechartService;
import com.evberia.pay.busi.AddInfoSubMechartBusiService;
import com.evberia.pay.busi.DataEncryptionService;
import com.evberia.pay.busi.DataValidationService;
import com.evberia.pay.busi.DelInfoBusiSystemService;
import com.evberia.pay.busi.DeleteCashierTemplateService;
import com.evberia.pay.busi.DeleteCodePayMethodService;
import com.evberia.pay.busi.DeleteInfoMechartService;
import com.evberia.pay.busi.PaymentMethodInquiryService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.QueryCashierPayMethodService;
import com.evberia.pay.busi.QueryCashierService;
import com.evberia.pay.busi.QueryCashierTemplateService;
import com.evberia.pay.busi.QueryCodePayMethodService;
import com.evberia.pay.busi.QueryInfoBusiSystemService;
import com.evberia.pay.busi.QueryInfoMechartService;
import com.evberia.pay.busi.QueryPaymentInsService;
import com.evberia.pay.busi.QueryRulePayParaService;
import com.evberia.pay.busi.UpdateCashierTemplateService;
import com.evberia.pay.busi.UpdateCodePayMethodService;
import com.evberia.pay.busi.UpdateInfoBusiSystemService;
import com.evberia.pay.busi.UpdateInfoMechartService;
import com.evberia.pay.busi.ValidatePaymentInsBusiService;
import com.evberia.pay.busi.bo.AddInfoMechartReqBo;
import com.evberia.pay.busi.bo.DataEncryptionReqBo;
import com.evberia.pay.busi.bo.DataValidationReqBO;
import com.evberia.pay.busi.bo.DataValidationRspBO;
import com.evberia.pay.busi.bo.PayMethodBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.evberia.pay.busi.bo.PaymentMethodInquiryRspBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.evberia.pay.busi.bo.QueryCashierReqBo;
import com.evberia.pay.busi.bo.QueryCashierRspBo;
import com.evberia.pay.busi.bo.QueryInfoMechartReqBo;
import com.evberia.pay.busi.bo.QueryPaymentInsBo;
import com.evberia.pay.busi.bo.UpdateInfoBusiSystemReqAndTempBo;
import com.evberia.pay.busi.bo.UpdateInfoMechartPayMethodBo;
import com.evberia.pay.busi.bo.UpdateInfoMechartPayParaAttrBo;
import com.evberia.pay.busi.bo.UpdateInfoMechartPaymentInsBo;
import com.evberia.pay.busi.bo.UpdateMechartBusiSysBo;
import com.evberia.pay.busi.bo.req.AddCodePayMethodReqBo;
import com.evberia.pay.busi.bo.req.AddInfoSubMechartBusiReqBo;
import com.evberia.pay.busi.bo.req.DelInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.req.DeleteCashierTemplateReqBo;
import com.evberia.pay.busi.bo.req.DeleteCodePayMethodReqBo;
import com.evberia.pay.busi.bo.req.DeleteInfoMechartReqBo;
import com.evberia.pay.busi.bo.req.QueryCashierTemplateReqBo;
import com.evberia.pay.busi.bo.req.QueryCodePayMethodReqBo;
import com.evberia.pay.busi.bo.req.QueryInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.req.QueryPaymentInsReqBo;
import com.evberia.pay.busi.bo.req.QueryRulePayParaReqBo;
import com.evberia.pay.busi.bo.req.UpdateCashierTemplatePayMethodRelReqBo;
import com.evberia.pay.busi.bo.req.UpdateCashierTemplateReqBo;
import com.evberia.pay.busi.bo.req.UpdateCodePayMethodReqBo;
import com.evberia.pay.busi.bo.req.UpdateInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.req.UpdateInfoMechartReqBo;
import com.evberia.pay.busi.bo.req.ValidatePaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoMechartRspBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierTemplateRspBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoBusiSystemRspBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoMechartRspBo;
import com.evberia.pay.comb.QueryPaymentStructureCombService;
import com.evberia.pay.comb.bo.QueryWXPayOrderCombReqBO;
import com.evberia.pay.function.QueryInfoBusiSystemFunctionService;
import com.evberia.pay.function.bo.QueryInfoBusiSystemFunctionReqBo;
import com.evberia.pay.function.bo.QueryInfoBusiSystemFunctionRspBo;
import com.evberia.pay.util.EncodeUtil;
import com.evberia.function.bo.RspPageBO;

/** One test per configuration job, each through the service bean of the start's Spring context. */
public class ConfigJobsTest {

	// --- business systems ---

	@Test
	public void updateBusiSystemChangesNameTemplateAndKeys() {
		// The template comes first, because the system's request way must point at one.
		String busiId = busiSystem("cfg upd", "1", template("cfg-upd-a"));
		long newTemplate = template("cfg-upd-b");
		// The current signing key, compared after the update to show that the keys were
		// regenerated.
		String oldKey = jdbc().queryForObject("SELECT SIGN_KEY FROM P_INFO_BUSI_SYSTEM WHERE BUSI_ID = ?", String.class, busiId);

		UpdateInfoBusiSystemReqAndTempBo way = new UpdateInfoBusiSystemReqAndTempBo();
		way.setReqWay("2");
		way.setCashierTemplate(String.valueOf(newTemplate));
		UpdateInfoBusiSystemReqBo update = new UpdateInfoBusiSystemReqBo();
		update.setBusiId(busiId);
		update.setBusiName("cfg upd renamed");
		update.setState("1");
		// Asks the update to generate new keys as well; the last assertion depends on this.
		update.setIsNeedUpdateRsa("1");
		// The list replaces the ways: way 1 from creation is gone afterwards, and only way 2
		// remains.
		update.setReqAndTempList(Collections.singletonList(way));
		assertEquals("0000", PayContext.bean(UpdateInfoBusiSystemService.class).updateInfoBusiSystem(update).getRspCode());

		QueryInfoBusiSystemReqBo query = new QueryInfoBusiSystemReqBo();
		query.setBusiId(busiId);
		QueryInfoBusiSystemRspBo found = PayContext.bean(QueryInfoBusiSystemService.class).queryInfoBusiSystem(query);
		assertEquals("cfg upd renamed", found.getInfoBusiBoList().get(0).getBusiName());
		assertEquals(1, found.getInfoBusiBoList().get(0).getReqWayBoList().size());
		assertEquals("2", found.getInfoBusiBoList().get(0).getReqWayBoList().get(0).getReqWay());
		assertEquals(String.valueOf(newTemplate), found.getInfoBusiBoList().get(0).getReqWayBoList().get(0).getCashierTemplate());
		assertNotEquals(oldKey, jdbc().queryForObject("SELECT SIGN_KEY FROM P_INFO_BUSI_SYSTEM WHERE BUSI_ID = ?", String.class, busiId));
	}

	@Test
	public void deleteBusiSystemRemovesItAndItsTemplateLinks() {
		String busiId = busiSystem("cfg del", "1", template("cfg-del"));
		DelInfoBusiSystemReqBo del = new DelInfoBusiSystemReqBo();
		del.setBusiId(busiId);
		// Deleting the system also removes its rows in P_REL_BUSI_CASHIER.
		assertEquals("0000", PayContext.bean(DelInfoBusiSystemService.class).delInfoBusiSystem(del).getRspCode());

		QueryInfoBusiSystemReqBo query = new QueryInfoBusiSystemReqBo();
		query.setBusiId(busiId);
		// The query reports a missing system as 8888, not as an empty list.
		assertEquals("8888", PayContext.bean(QueryInfoBusiSystemService.class).queryInfoBusiSystem(query).getRspCode());
		assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM P_REL_BUSI_CASHIER WHERE BUSI_ID = ?", Integer.class, busiId));
	}

	@Test
	public void addedBusiSystemIsListedWithItsWaysByTheFunctionLayer() {
		long template = template("cfg-fn");
		String busiId = busiSystem("cfg function", "3", template);
		QueryInfoBusiSystemFunctionReqBo query = new QueryInfoBusiSystemFunctionReqBo();
		query.setBusiId(busiId);
		// The function layer answers with a page whose code field is respCode, unlike the rspCode
		// of the busi services.
		RspPageBO<QueryInfoBusiSystemFunctionRspBo> page = PayContext.bean(QueryInfoBusiSystemFunctionService.class).queryInfoBusiSystem(query);
		assertEquals("0000", page.getRespCode());
		QueryInfoBusiSystemFunctionRspBo row = page.getRows().get(0);
		assertEquals("cfg function", row.getBusiName());
		assertEquals("3", row.getReqWayBoList().get(0).getReqWay());
		assertEquals(String.valueOf(template), row.getReqWayBoList().get(0).getCashierTemplate());
	}

	// --- merchants ---

	@Test
	public void addMerchantByPayMethodsIsQueriedBack() {
		// The institution, the method, a rule and a template offering the method must all exist
		// before the merchant can refer to them.
		long ins = paymentIns("cfg ins old");
		long method = payMethod(ins, "cfg method old");
		// The rule names code appid for this pay method; the merchant's parameter below uses that
		// code.
		rule(ins, method, "appid");
		long template = template("cfg-old", method);
		String busiId = busiSystem("cfg old shape", "1", template);

		AddInfoMechartReqBo add = ConfigFixture.merchantByPayMethodRequest("cfg old shop", busiId, ins, method, "appid", "wx-old-1");
		// This request shape also carries the cashier template.
		add.setCashierTemplate(String.valueOf(template));
		// AddInfoMechartService takes the pay-method shape built by
		// ConfigFixture.merchantByPayMethodRequest.
		AddInfoMechartRspBo added = PayContext.bean(AddInfoMechartService.class).addInfoMechart(add);
		assertEquals(added.getRspName(), "0000", added.getRspCode());

		QueryInfoMechartRspBo found = queryMerchant(added.getMerchantId());
		assertEquals("0000", found.getRspCode());
		assertEquals("cfg old shop", found.getMerchantName());
		assertEquals(busiId, found.getInfoBusiList().get(0).getBusiId());
		assertEquals("wx-old-1", found.getPaymentInsList().get(0).getPayParaList().get(0).getAttrValue());
		assertEquals(String.valueOf(method), found.getPaymentInsList().get(0).getMethodList().get(0).getPayMethod());
	}

	@Test
	public void addMerchantByInstitutionsIsQueriedBack() {
		long ins = paymentIns("cfg ins new");
		long a = payMethod(ins, "cfg method a");
		long b = payMethod(ins, "cfg method b");
		// A rule stored with a null PAY_METHOD, for the institution rather than for one method.
		rule(ins, null, "mchid");
		String busiId = busiSystem("cfg new shape", "1", template("cfg-new", a, b));

		// The institution shape of the request, sent through AddInfoMechartBusiService by
		// ConfigFixture.merchant.
		String merchantId = merchant("cfg new shop", busiId, ins, Arrays.asList(a, b), "mchid", "m-100");

		QueryInfoMechartRspBo found = queryMerchant(merchantId);
		assertEquals("0000", found.getRspCode());
		assertEquals("cfg new shop", found.getMerchantName());
		assertEquals("cfg new shape", found.getInfoBusiList().get(0).getBusiName());
		assertEquals("cfg ins new", found.getPaymentInsList().get(0).getPaymentInsName());
		// The attribute name comes from the rule's PARAMETER_NAME, which ConfigFixture.rule writes
		// as the code plus " name".
		assertEquals("mchid name", found.getPaymentInsList().get(0).getPayParaList().get(0).getAttrName());
		assertEquals("m-100", found.getPaymentInsList().get(0).getPayParaList().get(0).getAttrValue());
		// Both methods given in the request are linked to the merchant.
		assertEquals(2, found.getPaymentInsList().get(0).getMethodList().size());
	}

	@Test
	public void subMerchantTakesTheMainMerchantsWeChatMethods() {
		// No rules are added to the shared WeChat institution; the pay-method shape needs none.
		long wx = ConfigFixture.wxIns();
		// The sub-merchant takes the main merchant's methods of the WeChat institution, so the
		// method is created under id 1.
		long method = payMethod(wx, "cfg wx sub method");
		String busiId = busiSystem("cfg sub", "1", template("cfg-sub", method));
		// The main merchant is created with the pay-method shape and carries appid wx-main.
		String main = PayContext.bean(AddInfoMechartService.class)
				.addInfoMechart(ConfigFixture.merchantByPayMethodRequest("cfg main shop", busiId, wx, method, "appid", "wx-main")).getMerchantId();

		AddInfoSubMechartBusiReqBo add = new AddInfoSubMechartBusiReqBo();
		add.setMainMerchantId(main);
		add.setMerchantName("cfg sub shop");
		add.setFlag("1");
		// The sub-merchant brings only its own subMchId; its other parameters come from the main
		// merchant.
		add.setSubMchId("sub-mch-9");
		String sub = PayContext.bean(AddInfoSubMechartBusiService.class).addInfoSubMechart(add).getMerchantId();

		QueryCashierInfoPayParaAttrReqBo query = new QueryCashierInfoPayParaAttrReqBo();
		query.setMerchantId(sub);
		query.setPayMethod(String.valueOf(method));
		List<PayParaInfoAttrBo> attrs = PayContext.bean(QueryCashierInfoPayParaAttrService.class).queryPayParaAttr(query).getInfoPayParaAttrList();
		// Keyed by attribute code; toMap throws on a repeated code, so each code must come back
		// once.
		Map<String, String> values = attrs.stream().collect(Collectors.toMap(PayParaInfoAttrBo::getAttrCode, PayParaInfoAttrBo::getAttrValue));
		assertEquals("sub-mch-9", values.get("subMchId"));
		assertEquals("wx-main", values.get("appid"));
		// The sub-merchant row points back at the main merchant.
		assertEquals(main, String.valueOf(jdbc().queryForObject("SELECT MAIN_MERCHANT_ID FROM P_INFO_MERCHANT WHERE MERCHANT_ID = ?", Long.class, sub)));
	}

	@Test
	public void updateMerchantReplacesItsParameters() {
		long ins = paymentIns("cfg ins upd");
		long a = payMethod(ins, "cfg upd a");
		long b = payMethod(ins, "cfg upd b");
		rule(ins, null, "key");
		String busiId = busiSystem("cfg upd merchant", "1", template("cfg-updm", a, b));
		// Created with methods a and b and key old-key; the update below keeps only b.
		String merchantId = merchant("cfg upd shop", busiId, ins, Arrays.asList(a, b), "key", "old-key");

		UpdateMechartBusiSysBo busi = new UpdateMechartBusiSysBo();
		busi.setBusiId(busiId);
		UpdateInfoMechartPayParaAttrBo attr = new UpdateInfoMechartPayParaAttrBo();
		attr.setAttrCode("key");
		attr.setAttrValue("new-key");
		UpdateInfoMechartPayMethodBo method = new UpdateInfoMechartPayMethodBo();
		method.setPayMethod(String.valueOf(b));
		UpdateInfoMechartPaymentInsBo payment = new UpdateInfoMechartPaymentInsBo();
		payment.setPaymentInsId(String.valueOf(ins));
		payment.setRulePayParaList(Collections.singletonList(attr));
		// Each list replaces what the merchant had: one parameter, one method, one system.
		payment.setPayMethodList(Collections.singletonList(method));
		UpdateInfoMechartReqBo update = new UpdateInfoMechartReqBo();
		update.setMerchantId(merchantId);
		update.setMerchantName("cfg upd shop 2");
		// Flag 0, read back below as the merchant's flag.
		update.setFlag("0");
		update.setInfoBusiList(Collections.singletonList(busi));
		update.setInfoPaymentInsList(Collections.singletonList(payment));
		assertEquals("0000", PayContext.bean(UpdateInfoMechartService.class).updateMechant(update).getRspCode());

		QueryInfoMechartRspBo found = queryMerchant(merchantId);
		assertEquals("cfg upd shop 2", found.getMerchantName());
		assertEquals("0", found.getFlag());
		assertEquals("new-key", found.getPaymentInsList().get(0).getPayParaList().get(0).getAttrValue());
		assertEquals(1, found.getPaymentInsList().get(0).getMethodList().size());
		assertEquals(String.valueOf(b), found.getPaymentInsList().get(0).getMethodList().get(0).getPayMethod());

		// a refused update leaves the merchant as it was: a parameter the institution has no rule for, an unknown system
		update.setMerchantName("cfg upd shop 3");
		// No rule exists for code other, so the whole update is refused, including the new name
		// set just above.
		attr.setAttrCode("other");
		assertEquals("8888", PayContext.bean(UpdateInfoMechartService.class).updateMechant(update).getRspCode());
		attr.setAttrCode("key");
		// An unknown business system id is refused the same way.
		busi.setBusiId("987654321");
		assertEquals("8888", PayContext.bean(UpdateInfoMechartService.class).updateMechant(update).getRspCode());
		// Name and parameter are still those of the first update, so neither refused call wrote
		// anything.
		found = queryMerchant(merchantId);
		assertEquals("cfg upd shop 2", found.getMerchantName());
		assertEquals("new-key", found.getPaymentInsList().get(0).getPayParaList().get(0).getAttrValue());
		// Still one system link: the refusal over the unknown system left the existing link in
		// place.
		assertEquals(1, (int) jdbc().queryForObject("SELECT COUNT(*) FROM P_REL_BUSI_SYSTEM_MERCHANT WHERE MERCHANT_ID = ?", Integer.class, merchantId));
	}

	@Test
	public void deleteMerchantRemovesItsRows() {
		long ins = paymentIns("cfg ins delm");
		long method = payMethod(ins, "cfg delm");
		String busiId = busiSystem("cfg delm", "1", template("cfg-delm", method));
		// No parameter pairs are passed, so the merchant gets methods but no parameters.
		String merchantId = merchant("cfg del shop", busiId, ins, Collections.singletonList(method));

		DeleteInfoMechartReqBo del = new DeleteInfoMechartReqBo();
		del.setMerchantId(merchantId);
		assertEquals("0000", PayContext.bean(DeleteInfoMechartService.class).deleteInfoMechart(del).getRspCode());

		QueryInfoMechartRspBo gone = queryMerchant(merchantId);
		assertEquals("8888", gone.getRspCode());
		assertEquals("商户信息不存在", gone.getRspName());
		assertEquals(Integer.valueOf(0), jdbc().queryForObject(
				"SELECT COUNT(*) FROM P_REL_MERCHANT_PAY_METHOD WHERE MERCHANT_ID = ?", Integer.class, merchantId));
		assertEquals(Integer.valueOf(0), jdbc().queryForObject(
				"SELECT COUNT(*) FROM P_REL_BUSI_SYSTEM_MERCHANT WHERE MERCHANT_ID = ?", Integer.class, merchantId));
	}

	// --- pay methods ---

	@Test
	public void payMethodIsAddedUpdatedAndDeleted() {
		long ins = paymentIns("cfg ins pm");
		// One method exists before the add, so the list check shows the added one beside it.
		long other = payMethod(ins, "cfg pm other");
		AddCodePayMethodReqBo add = new AddCodePayMethodReqBo();
		add.setPaymentInsId(String.valueOf(ins));
		add.setPayMethodName("cfg pm added");
		// A pay type of this test's own, so filtering by it returns the added method alone.
		add.setPayType("cfg-added");
		String method = PayContext.bean(AddCodePayMethodService.class).addCodePayMethod(add).getPayMethod();
		// A null pay type lists every method of the institution: the existing one first, then the
		// added one.
		assertEquals(Arrays.asList(String.valueOf(other), method), payMethodsOf(ins, null));
		assertEquals(Collections.singletonList(method), payMethodsOf(ins, "cfg-added"));

		UpdateCodePayMethodReqBo update = new UpdateCodePayMethodReqBo();
		update.setPayMethod(method);
		update.setPaymentInsId(String.valueOf(ins));
		update.setPayMethodName("cfg pm renamed");
		update.setPayType("cfg-renamed");
		assertEquals("0000", PayContext.bean(UpdateCodePayMethodService.class).updateCodePayMethod(update).getRspCode());
		// The renamed pay type now selects the method.
		assertEquals(Collections.singletonList(method), payMethodsOf(ins, "cfg-renamed"));
		QueryCodePayMethodReqBo query = new QueryCodePayMethodReqBo();
		query.setPayMethod(method);
		assertEquals("cfg pm renamed", PayContext.bean(QueryCodePayMethodService.class).queryCodePayMethod(query)
				.getPayMethodList().get(0).getPayMethodName());

		DeleteCodePayMethodReqBo del = new DeleteCodePayMethodReqBo();
		del.setPayMethod(method);
		assertEquals("0000", PayContext.bean(DeleteCodePayMethodService.class).deleteCodePayMethod(del).getRspCode());
		// Only the added method is gone.
		assertEquals(Collections.singletonList(String.valueOf(other)), payMethodsOf(ins, null));
	}

	// --- payment institutions and rules ---

	@Test
	public void paymentInstitutionsOfABusiSystemComeWithRulesAndMethods() {
		long ins = paymentIns("cfg ins q");
		long a = payMethod(ins, "cfg q a");
		long b = payMethod(ins, "cfg q b");
		rule(ins, null, "appid");
		rule(ins, null, "mchid");
		// The template offers only a, yet the institution comes back with both a and b, so methods
		// are listed per institution, not per template.
		String busiId = busiSystem("cfg q", "1", template("cfg-q", a));

		QueryPaymentInsReqBo query = new QueryPaymentInsReqBo();
		query.setBusiId(busiId);
		List<QueryPaymentInsBo> found = PayContext.bean(QueryPaymentInsService.class).queryPaymentIns(query).getInfoPaymentInsBoList();
		assertEquals(1, found.size());
		assertEquals("cfg ins q", found.get(0).getPaymentInsName());
		// Both rules are returned, each stored without a pay method.
		assertEquals(2, found.get(0).getRulePayParaList().size());
		assertEquals(Arrays.asList(String.valueOf(a), String.valueOf(b)),
				found.get(0).getPayMethodList().stream().map(m -> m.getPayMethod()).collect(Collectors.toList()));
	}

	@Test
	public void validatePaymentInsAcceptsTheConfiguredMethodsAndCodes() {
		long ins = paymentIns("cfg ins v");
		long a = payMethod(ins, "cfg v a");
		rule(ins, null, "appid");
		rule(ins, null, "key");
		ValidatePaymentInsReqBo bo = new ValidatePaymentInsReqBo();
		bo.setPaymentInsId(ins);
		bo.setPayMethodList(Collections.singletonList(a));
		// The codes are given in the reverse of the rule order, and the check still passes.
		bo.setPayParaList(Arrays.asList("key", "appid"));
		assertEquals("0000", PayContext.bean(ValidatePaymentInsBusiService.class).validatePaymentIns(bo).getRspCode());
	}

	@Test
	public void rulesOfOneInstitutionAreListed() {
		long ins = paymentIns("cfg ins r");
		rule(ins, null, "appid");
		rule(ins, null, "privateKey");
		// A rule of another institution, which must not appear in the list.
		rule(paymentIns("cfg ins r other"), null, "other");
		QueryRulePayParaReqBo query = new QueryRulePayParaReqBo();
		query.setPaymentInsId(String.valueOf(ins));
		// Codes come back in the order they were inserted, appid before privateKey.
		assertEquals(Arrays.asList("appid", "privateKey"), PayContext.bean(QueryRulePayParaService.class).queryRulePayPara(query)
				.getParaList().stream().map(r -> r.getParameterCode()).collect(Collectors.toList()));
	}

	// --- cashier templates ---

	@Test
	public void cashierTemplateIsUpdatedQueriedAndDeleted() {
		long ins = paymentIns("cfg ins t");
		long a = payMethod(ins, "cfg t a");
		long b = payMethod(ins, "cfg t b");
		// The template starts with a; the update's relation list swaps it for b.
		long template = template("cfg-t", a);

		UpdateCashierTemplatePayMethodRelReqBo rel = new UpdateCashierTemplatePayMethodRelReqBo();
		rel.setPayMethod(String.valueOf(b));
		UpdateCashierTemplateReqBo update = new UpdateCashierTemplateReqBo();
		update.setCashierTemplate(String.valueOf(template));
		update.setCashierTemplateName("cfg-t renamed");
		update.setCashierTemplateUrl("http://127.0.0.1/t2");
		update.setFlag("1");
		update.setRelList(Collections.singletonList(rel));
		assertEquals("0000", PayContext.bean(UpdateCashierTemplateService.class).updateCashierTemplate(update).getRspCode());

		QueryCashierTemplateReqBo query = new QueryCashierTemplateReqBo();
		query.setCashierTemplate(String.valueOf(template));
		QueryCashierTemplateRspBo found = PayContext.bean(QueryCashierTemplateService.class).queryCashierTemplate(query);
		assertEquals("cfg-t renamed", found.getCashierTemplateName());
		assertEquals("http://127.0.0.1/t2", found.getCashierTemplateUrl());
		// The relations were replaced, not added to: only b is left.
		assertEquals(1, found.getRelList().size());
		assertEquals(String.valueOf(b), found.getRelList().get(0).getPayMethod());

		DeleteCashierTemplateReqBo del = new DeleteCashierTemplateReqBo();
		del.setCashierTemplate(String.valueOf(template));
		assertEquals("0000", PayContext.bean(DeleteCashierTemplateService.class).deleteCashierTemplate(del).getRspCode());
		// The query reports a deleted template as 8888, and its method links are removed.
		assertEquals("8888", PayContext.bean(QueryCashierTemplateService.class).queryCashierTemplate(query).getRspCode());
		assertEquals(Integer.valueOf(0), jdbc().queryForObject(
				"SELECT COUNT(*) FROM P_REL_CASHIER_PAY_METHOD WHERE CASHIER_TEMPLATE = ?", Integer.class, template));
	}

	// --- what the cashier page shows ---

	@Test
	public void cashierOfABusiSystemWayIsItsTemplate() {
		long template = template("cfg-c");
		// Request way 4 exists only on this system, so the query has to match both the system and
		// the way.
		String busiId = busiSystem("cfg cashier", "4", template);
		QueryCashierReqBo query = new QueryCashierReqBo();
		query.setBusiId(busiId);
		query.setReqWay("4");
		QueryCashierRspBo found = PayContext.bean(QueryCashierService.class).queryCashier(query);
		assertEquals(String.valueOf(template), found.getCashierTemplate());
		assertEquals("http://127.0.0.1/cfg-c", found.getCashierTemplateUrl());
	}

	@Test
	public void cashierPayMethodsAreThoseOfBothMerchantAndTemplate() {
		long ins = paymentIns("cfg ins cpm");
		long a = payMethod(ins, "cfg cpm a");
		long b = payMethod(ins, "cfg cpm b");
		long c = payMethod(ins, "cfg cpm c");
		// The system's template offers all three methods; it does not limit the query below.
		String busiId = busiSystem("cfg cpm", "1", template("cfg-cpm-busi", a, b, c));
		// A merchant with a and b and no parameters.
		String merchantId = merchant("cfg cpm shop", busiId, ins, Arrays.asList(a, b));

		QueryCashierPayMethodReqBo query = new QueryCashierPayMethodReqBo();
		query.setMerchantId(merchantId);
		// The queried template offers b and c while the merchant has a and b; only b is in both.
		query.setCashierTemplate(String.valueOf(template("cfg-cpm", b, c)));
		List<PayMethodBo> found = PayContext.bean(QueryCashierPayMethodService.class).queryCashierPayMethod(query).getCodePayMethodList();
		assertEquals(1, found.size());
		assertEquals(String.valueOf(b), found.get(0).getPayMethod());
		assertEquals("cfg cpm b", found.get(0).getPayMethodName());
	}

	@Test
	public void payParametersOfAMerchantsPayMethod() {
		long ins = paymentIns("cfg ins pp");
		long method = payMethod(ins, "cfg pp");
		rule(ins, null, "appid");
		rule(ins, null, "mchid");
		String busiId = busiSystem("cfg pp", "1", template("cfg-pp", method));
		String merchantId = merchant("cfg pp shop", busiId, ins, Collections.singletonList(method), "appid", "app-7", "mchid", "mch-7");

		QueryCashierInfoPayParaAttrReqBo query = new QueryCashierInfoPayParaAttrReqBo();
		query.setMerchantId(merchantId);
		query.setPayMethod(String.valueOf(method));
		List<PayParaInfoAttrBo> attrs = PayContext.bean(QueryCashierInfoPayParaAttrService.class).queryPayParaAttr(query).getInfoPayParaAttrList();
		// Sorted so that the check does not depend on the order of the attributes.
		assertEquals(Arrays.asList("appid=app-7", "mchid=mch-7"),
				attrs.stream().map(x -> x.getAttrCode() + "=" + x.getAttrValue()).sorted().collect(Collectors.toList()));
	}

	@Test
	public void cashierPageShowsTheOrderAndItsPayMethods() {
		long ins = paymentIns("cfg ins inq");
		long a = payMethod(ins, "cfg inq a");
		long b = payMethod(ins, "cfg inq b");
		// The template for way 2 offers only a, while the merchant has a and b.
		String busiId = busiSystem("cfg inq", "2", template("cfg-inq", a));
		String merchantId = merchant("cfg inq shop", busiId, ins, Arrays.asList(a, b));
		// A fee of 125000 in units of 1/10000 yuan, which the page shows as 12.50.
		long orderId = order(busiId, merchantId, "2", 125000);

		PaymentMethodInquiryReqBo query = new PaymentMethodInquiryReqBo();
		query.setOrderId(String.valueOf(orderId));
		PaymentMethodInquiryRspBo found = PayContext.bean(PaymentMethodInquiryService.class).paymentMethodInquiryService(query);
		assertEquals(found.getRspName(), "0000", found.getRspCode());
		assertEquals(String.valueOf(orderId), found.getOrderId());
		assertEquals("12.50", found.getTotalFee());
		assertEquals("config goods", found.getDetailName());
		// Only a: the page offers the merchant's methods that the template of the order's request
		// way also holds.
		assertEquals(1, found.getPayMethod().size());
		assertEquals(String.valueOf(a), found.getPayMethod().get(0).getPayMethod());
	}

	@Test
	public void paymentStructureQueryOfAnUnroutedPayMethodIsEmpty() throws Exception {
		long ins = paymentIns("cfg ins ps");
		// Code 50 is fixed because the comb picks its route by the pay method code, and 50 has no
		// route.
		long method = payMethod(50, ins, "cfg ps cash");
		rule(ins, null, "k");
		String busiId = busiSystem("cfg ps", "1", template("cfg-ps", method));
		String merchantId = merchant("cfg ps shop", busiId, ins, Collections.singletonList(method), "k", "v");
		// An unpaid order of 100, which is 0.01 yuan.
		long orderId = order(busiId, merchantId, "1", 100);

		QueryWXPayOrderCombReqBO req = new QueryWXPayOrderCombReqBO();
		req.setOrderId(String.valueOf(orderId));
		req.setPayOrderId("cfg-pay-" + orderId);
		req.setPayMethod("50");
		// With no route the comb answers an empty JSON object rather than failing.
		JSONObject rsp = PayContext.bean(QueryPaymentStructureCombService.class).dealQueryPaymentStructureOrder(req);
		assertTrue(rsp.toJSONString(), rsp.isEmpty());
	}

	// --- request content of a business system ---

	@Test
	public void encryptedContentDecryptsToTheOriginalWithTheSystemsPublicKey() throws Exception {
		String busiId = busiSystem("cfg enc", "1", template("cfg-enc"));
		DataEncryptionReqBo enc = new DataEncryptionReqBo();
		enc.setBusiId(busiId);
		// The content keys are in camelCase.
		enc.setContent("{\"orderId\":\"42\",\"totalFee\":\"100\"}");
		String encrypted = PayContext.bean(DataEncryptionService.class).dataEncryption(enc).getEncrypData();

		Map<String, String> keys = jdbc().queryForObject("SELECT RSA_PUBLIC_KEY, SIGN_KEY FROM P_INFO_BUSI_SYSTEM WHERE BUSI_ID = ?",
				(rs, i) -> Collections.singletonMap(rs.getString(1), rs.getString(2)), busiId);
		String publicKey = keys.keySet().iterator().next();
		// The encrypted data is URL-encoded, so it is decoded before being decrypted with the
		// public key.
		String plain = EncodeUtil.publicDecode(URLDecoder.decode(encrypted, "UTF-8"), publicKey);
		// The plain text carries a signature checked against the system's SIGN_KEY.
		assertTrue(EncodeUtil.signValid(plain, keys.get(publicKey)));
		JSONObject json = JSON.parseObject(plain);
		// Keys come back in upper case with underscores: orderId became ORDER_ID.
		assertEquals("42", json.getString("ORDER_ID"));
		assertEquals("100", json.getString("TOTAL_FEE"));
	}

	@Test
	public void contentEncryptedByTheBusiSystemIsValidatedBackToTheOriginal() throws Exception {
		String busiId = busiSystem("cfg val", "1", template("cfg-val"));
		Map<String, String> keys = jdbc().queryForObject("SELECT RSA_PUBLIC_KEY, SIGN_KEY FROM P_INFO_BUSI_SYSTEM WHERE BUSI_ID = ?",
				(rs, i) -> Collections.singletonMap(rs.getString(1), rs.getString(2)), busiId);
		String publicKey = keys.keySet().iterator().next();
		String content = "{\"MERCHANT_ID\":\"7\",\"TOTAL_FEE\":\"300\",\"GOODS_DETAIL\":[{\"GOODS_ID\":\"g1\",\"GOODS_NUM\":\"2\"}]}";

		DataValidationReqBO bo = new DataValidationReqBO();
		bo.setBusiId(busiId);
		// Encrypts and signs as the business system would, with its public key and signing key.
		bo.setContent(EncodeUtil.publicEncode(content, publicKey, keys.get(publicKey)));
		DataValidationRspBO rsp = PayContext.bean(DataValidationService.class).validation(bo);
		assertEquals(rsp.getRspName(), "0000", rsp.getRspCode());
		assertTrue(rsp.isSign());
		// Validation turns the upper-case keys back into camelCase, including those inside
		// GOODS_DETAIL, which is returned as a JSON string.
		assertEquals("7", rsp.getContentMap().get("merchantId"));
		assertEquals("300", rsp.getContentMap().get("totalFee"));
		assertEquals("[{\"goodsId\":\"g1\",\"goodsNum\":\"2\"}]", rsp.getContentMap().get("goodsDetail"));
	}

	/**
	 * An unknown id answers 8888 with a message instead of throwing, which the delete test relies
	 * on.
	 */
	private static QueryInfoMechartRspBo queryMerchant(String merchantId) {
		QueryInfoMechartReqBo query = new QueryInfoMechartReqBo();
		query.setMerchantId(merchantId);
		return PayContext.bean(QueryInfoMechartService.class).queryInfoMechart(query);
	}

	/**
	 * Lists the pay method codes of one institution, filtered by pay type unless the type is null.
	 */
	private static List<String> payMethodsOf(long ins, String payType) {
		QueryCodePayMethodReqBo query = new QueryCodePayMethodReqBo();
		query.setPaymentInsId(String.valueOf(ins));
		query.setPayType(payType);
		return PayContext.bean(QueryCodePayMethodService.class).queryCodePayMethod(query).getPayMethodList().stream()
				.map(m -> m.getPayMethod()).collect(Collectors.toList());
	}
}

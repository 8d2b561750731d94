/*
 * Exercises the refusal paths of the payment configuration services: it builds requests that break
 * one rule at a time and checks the exact answer. Each case either expects a thrown
 * ResourceException, whose message comes back through the refusal helper, or expects an 8888
 * rspCode with a message in the response. Data comes from ConfigFixture builders, which chain
 * together: an institution yields a pay method, which feeds a template, then a business system,
 * then a merchant and an order. Direct JDBC edits set up states the fixtures do not build. Row
 * counts taken before and after a refused call confirm that nothing was written.
 */
package com.evberia.pay;

import static com.evberia.pay.ConfigFixture.busiSystem;
import static com.evberia.pay.PayFixture.jdbc;
import static com.evberia.pay.ConfigFixture.merchant;
import static com.evberia.pay.ConfigFixture.merchantRequest;
import static com.evberia.pay.ConfigFixture.order;
import static com.evberia.pay.ConfigFixture.payMethod;
import static com.evberia.pay.ConfigFixture.paymentIns;
import static com.evberia.pay.ConfigFixture.rule;
import static com.evberia.pay.ConfigFixture.template;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.busi.AddCodePayMethodService;
import com.evberia.pay.busi.AddInfoBusiSystemService;
import com.evberia.pay.busi.AddInfoMechartBusiService;
import com.evberia.pay.busi.AddInfoMechartService;
import com.evberia.pay.busi.AddInfoSubMechartBusiService;
import com.evberia.pay.busi.DataEncryptionService;
import com.evberia.pay.busi.DataValidationService;
import com.evberia.pay.busi.DeleteCodePayMethodService;
import com.evberia.pay.busi.PaymentMethodInquiryService;
import com.evberia.pay.busi.QueryCashierPayMethodService;
import com.evberia.pay.busi.QueryCashierService;
import com.evberia.pay.busi.QueryPaymentInsService;
import com.evberia.pay.busi.UpdateCashierTemplateService;
import com.evberia.pay.busi.UpdateInfoBusiSystemService;
import com.evberia.pay.busi.ValidatePaymentInsBusiService;
import com.evberia.pay.busi.bo.AddInfoBusiSystemReqAndTempBo;
import com.evberia.pay.busi.bo.AddInfoMechartReqBo;
import com.evberia.pay.busi.bo.PayParaAttrBo;
import com.evberia.pay.busi.bo.DataEncryptionReqBo;
import com.evberia.pay.busi.bo.DataValidationReqBO;
import com.evberia.pay.busi.bo.DataValidationRspBO;
import com.evberia.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.evberia.pay.busi.bo.PaymentMethodInquiryRspBo;
import com.evberia.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.evberia.pay.busi.bo.QueryCashierReqBo;
import com.evberia.pay.busi.bo.QueryPaymentInsReqwayBo;
import com.evberia.pay.busi.bo.UpdateInfoBusiSystemReqAndTempBo;
import com.evberia.pay.busi.bo.req.AddCodePayMethodReqBo;
import com.evberia.pay.busi.bo.req.AddInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.req.AddInfoSubMechartBusiReqBo;
import com.evberia.pay.busi.bo.req.DeleteCodePayMethodReqBo;
import com.evberia.pay.busi.bo.req.QueryPaymentInsReqBo;
import com.evberia.pay.busi.bo.req.UpdateCashierTemplatePayMethodRelReqBo;
import com.evberia.pay.busi.bo.req.UpdateCashierTemplateReqBo;
import com.evberia.pay.busi.bo.req.UpdateInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.req.ValidatePaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoMechartRspBo;
import com.evberia.pay.busi.bo.rsp.UpdateInfoBusiSystemRspBo;
import com.evberia.pay.comb.QueryPaymentStructureCombService;
import com.evberia.pay.comb.bo.QueryWXPayOrderCombReqBO;
import com.evberia.pay.util.EncodeUtil;

/** The rules and error paths that the configuration jobs rest on. */
public class ConfigRulesTest {

	/** The message of the ResourceException a call throws (the code uses three classes of that name). */
	private static String refusal(ThrowingRunnable call) {
		// assertThrows also accepts subclasses, so any RuntimeException passes here and the class
		// is then checked by simple name only, which lets one helper cover every same-named
		// exception class.
		RuntimeException e = assertThrows(RuntimeException.class, call);
		assertEquals("ResourceException", e.getClass().getSimpleName());
		// The message is returned so that callers can compare the service's exact text rather than
		// just the fact that it failed.
		return e.getMessage();
	}

	@Test
	public void aMissingRequiredFieldIsRefusedWithTheCodesOwnMessage() {
		AddInfoBusiSystemReqBo system = new AddInfoBusiSystemReqBo();
		// Only State is set, so BusiName is the first required field the service meets empty, and
		// its message names that field.
		system.setState("1");
		assertEquals("新增业务系统信息服务入参bo对象的属性BusiName不能为空",
				refusal(() -> PayContext.bean(AddInfoBusiSystemService.class).addInfoBusiSystem(system)));

		AddInfoMechartReqBo merchant = merchantRequest("cfg no busi", "1", 1, Collections.singletonList(1L));
		// merchantRequest fills a complete request; clearing only infoBusiList makes that list the
		// sole cause of the refusal.
		merchant.setInfoBusiList(null);
		assertEquals("新增商户信息服务入参bo对象属性infoBusiList不能为空",
				refusal(() -> PayContext.bean(AddInfoMechartBusiService.class).addInfoMechart(merchant)));

		AddInfoSubMechartBusiReqBo sub = new AddInfoSubMechartBusiReqBo();
		sub.setMainMerchantId("1");
		sub.setMerchantName("cfg sub");
		// Main merchant, name and flag are given so that the missing SubMchId is what gets
		// reported.
		sub.setFlag("1");
		assertEquals("新增微信子商户服务异常：入参bo对象的属性SubMchId不能为空",
				refusal(() -> PayContext.bean(AddInfoSubMechartBusiService.class).addInfoSubMechart(sub)));

		AddCodePayMethodReqBo method = new AddCodePayMethodReqBo();
		method.setPayMethodName("cfg no ins");
		assertEquals("新增支付方式及配置服务入参bo对象属性PaymentInsId不能为空",
				refusal(() -> PayContext.bean(AddCodePayMethodService.class).addCodePayMethod(method)));

		// BusiId is present but ReqWay is not, so the cashier query must refuse on ReqWay alone.
		QueryCashierReqBo cashier = new QueryCashierReqBo();
		cashier.setBusiId("1");
		assertEquals("查询收银台模板出错：入参属性ReqWay不能为空！",
				refusal(() -> PayContext.bean(QueryCashierService.class).queryCashier(cashier)));

		DataEncryptionReqBo enc = new DataEncryptionReqBo();
		// A business id without any content to encrypt is refused before any key lookup matters to
		// the result.
		enc.setBusiId("1");
		assertEquals("加密主体CONTENTS不能为空", refusal(() -> PayContext.bean(DataEncryptionService.class).dataEncryption(enc)));
	}

	@Test
	public void aFlagOutsideOneAndZeroIsRefused() {
		UpdateCashierTemplatePayMethodRelReqBo rel = new UpdateCashierTemplatePayMethodRelReqBo();
		rel.setPayMethod("1");
		UpdateCashierTemplateReqBo template = new UpdateCashierTemplateReqBo();
		template.setCashierTemplate("1");
		template.setCashierTemplateName("cfg");
		template.setCashierTemplateUrl("http://127.0.0.1/cfg");
		// Every other field, including one relation, is valid, so the flag value 2 (outside 0 and
		// 1) is the only broken rule.
		template.setFlag("2");
		template.setRelList(Collections.singletonList(rel));
		assertEquals("收银台模板更新服务入参bo对象属性Flag不在定义的范围内(0,1)",
				refusal(() -> PayContext.bean(UpdateCashierTemplateService.class).updateCashierTemplate(template)));
	}

	@Test
	public void aBusiSystemNeedsExistingTemplates() {
		// Creates a template and deletes it at once, giving an id that is known not to exist,
		// rather than guessing a free number.
		long missing = template("cfg-gone");
		jdbc().update("DELETE FROM P_INFO_CASHIER_TEMPLATE WHERE CASHIER_TEMPLATE = ?", missing);
		AddInfoBusiSystemReqAndTempBo way = new AddInfoBusiSystemReqAndTempBo();
		way.setReqWay("1");
		way.setCashierTemplate(String.valueOf(missing));
		AddInfoBusiSystemReqBo add = new AddInfoBusiSystemReqBo();
		add.setBusiName("cfg missing template");
		add.setState("1");
		add.setReqAndTempList(Collections.singletonList(way));
		// Counted before the call so the later comparison proves the refused add left no business
		// system row behind.
		Integer systems = jdbc().queryForObject("SELECT COUNT(*) FROM P_INFO_BUSI_SYSTEM", Integer.class);
		// Adding a system with a missing template throws, and the message carries the template id.
		assertEquals("模板" + missing + "不存在", refusal(() -> PayContext.bean(AddInfoBusiSystemService.class).addInfoBusiSystem(add)));
		assertEquals(systems, jdbc().queryForObject("SELECT COUNT(*) FROM P_INFO_BUSI_SYSTEM", Integer.class));

		UpdateInfoBusiSystemReqAndTempBo newWay = new UpdateInfoBusiSystemReqAndTempBo();
		newWay.setReqWay("1");
		newWay.setCashierTemplate(String.valueOf(missing));
		UpdateInfoBusiSystemReqBo update = new UpdateInfoBusiSystemReqBo();
		// The system being updated is built with a real template, so only the new way's template
		// is missing.
		update.setBusiId(busiSystem("cfg upd missing", "1", template("cfg-here")));
		update.setBusiName("cfg upd missing");
		update.setState("1");
		update.setReqAndTempList(Collections.singletonList(newWay));
		// Unlike the add, the update does not throw; it answers with 8888 and the same template
		// message in the response.
		UpdateInfoBusiSystemRspBo updated = PayContext.bean(UpdateInfoBusiSystemService.class).updateInfoBusiSystem(update);
		assertEquals("8888", updated.getRspCode());
		assertEquals("模板" + missing + "不存在", updated.getRspName());
	}

	@Test
	public void merchantByPayMethodsNeedsItsBusiSystemAndEveryRuleParameter() {
		long ins = paymentIns("cfg ins rules old");
		long method = payMethod(ins, "cfg rules old");
		rule(ins, method, "appid");
		rule(ins, method, "mchid");
		// The method carries two rules, appid and mchid, and its template is tied to the business
		// system the merchant will join.
		String busiId = busiSystem("cfg rules old", "1", template("cfg-rules-old", method));
		Integer merchants = jdbc().queryForObject("SELECT COUNT(*) FROM P_INFO_MERCHANT", Integer.class);

		// The request supplies appid only, so the service names the method and the missing mchid
		// parameter.
		AddInfoMechartRspBo missingParameter = PayContext.bean(AddInfoMechartService.class)
				.addInfoMechart(ConfigFixture.merchantByPayMethodRequest("cfg half", busiId, ins, method, "appid", "a"));
		assertEquals("8888", missingParameter.getRspCode());
		assertEquals("cfg rules old的参数‘mchid’不能为空", missingParameter.getRspName());

		AddInfoMechartRspBo missingSystem = PayContext.bean(AddInfoMechartService.class)
				.addInfoMechart(ConfigFixture.merchantByPayMethodRequest("cfg nowhere", "987654321", ins, method, "appid", "a"));
		assertEquals("8888", missingSystem.getRspCode());
		assertEquals("对应业务系统不存在", missingSystem.getRspName());

		AddInfoMechartReqBo missingTemplate = ConfigFixture.merchantByPayMethodRequest("cfg no template", busiId, ins, method, "appid", "a");
		PayParaAttrBo mchid = new PayParaAttrBo();
		mchid.setAttrCode("mchid");
		mchid.setAttrValue("m");
		// Adds mchid next to the existing appid so both rule parameters pass and only the bogus
		// template id is left to fail.
		missingTemplate.getPayMethodList().get(0).setPayParaAttrList(Arrays.asList(missingTemplate.getPayMethodList().get(0).getPayParaAttrList().get(0), mchid));
		missingTemplate.setCashierTemplate("987654321");
		assertEquals("对应收银台模板不存在", PayContext.bean(AddInfoMechartService.class).addInfoMechart(missingTemplate).getRspName());
		// All three refused adds together left the merchant table unchanged.
		assertEquals(merchants, jdbc().queryForObject("SELECT COUNT(*) FROM P_INFO_MERCHANT", Integer.class));
	}

	@Test
	public void institutionValidationWantsItsOwnMethodsAndExactlyItsRuleCodes() {
		long ins = paymentIns("cfg ins exact");
		long own = payMethod(ins, "cfg own");
		// A method belonging to a second institution, used to check that validation rejects
		// methods of other institutions.
		long foreign = payMethod(paymentIns("cfg ins foreign"), "cfg foreign");
		// Both rules are given with no pay method, and the three checks below show that the codes
		// must match exactly: appid and key, nothing more and nothing less.
		rule(ins, null, "appid");
		rule(ins, null, "key");
		ValidatePaymentInsBusiService validator = PayContext.bean(ValidatePaymentInsBusiService.class);

		// The foreign method is refused, with its id named in the message, even though the
		// parameter codes are correct.
		assertEquals("支付机构(cfg ins exact:" + ins + ")无支付方式：" + foreign,
				refusal(() -> validator.validatePaymentIns(validation(ins, foreign, "appid", "key"))));
		// An extra code, other, is refused even though both required codes are present.
		assertEquals("支付机构(cfg ins exact:" + ins + ")无支付参数:other",
				refusal(() -> validator.validatePaymentIns(validation(ins, own, "appid", "key", "other"))));
		// Leaving out key is refused, and the message lists it as required.
		assertEquals("支付机构(cfg ins exact:" + ins + ")中如下参数为必传：key",
				refusal(() -> validator.validatePaymentIns(validation(ins, own, "appid"))));

		String busiId = busiSystem("cfg exact", "1", template("cfg-exact", own));
		// The merchant job applies the same rule: with only appid given for an institution that
		// also wants key, it answers 8888.
		AddInfoMechartRspBo added = PayContext.bean(AddInfoMechartBusiService.class)
				.addInfoMechart(merchantRequest("cfg exact shop", busiId, ins, Collections.singletonList(own), "appid", "a"));
		assertEquals("8888", added.getRspCode());
	}

	/**
	 * Builds a validation request for one method and the given codes, kept in argument order.
	 */
	private static ValidatePaymentInsReqBo validation(long ins, long method, String... codes) {
		ValidatePaymentInsReqBo bo = new ValidatePaymentInsReqBo();
		bo.setPaymentInsId(ins);
		bo.setPayMethodList(Collections.singletonList(method));
		bo.setPayParaList(Arrays.asList(codes));
		return bo;
	}

	@Test
	public void merchantIsLinkedToTheGivenWaysOrToAllWaysOfItsSystem() {
		long ins = paymentIns("cfg ins ways");
		long method = payMethod(ins, "cfg ways");
		long template = template("cfg-ways", method);
		String busiId = busiSystem("cfg ways", "1", template);
		// Adds a second way, 2, to the system with the same template, so the system now offers
		// ways 1 and 2.
		jdbc().update("INSERT INTO P_REL_BUSI_CASHIER (BUSI_ID, REQ_WAY, CASHIER_TEMPLATE) VALUES (?, '2', ?)", Long.valueOf(busiId), template);

		// With no way list in the request, the merchant is expected to be linked to every way of
		// the system, here 1 and 2.
		String all = merchant("cfg all ways", busiId, ins, Collections.singletonList(method));
		assertEquals(Arrays.asList("1", "2"), waysOf(all));

		AddInfoMechartReqBo one = merchantRequest("cfg one way", busiId, ins, Collections.singletonList(method));
		// Naming only way 2 links the merchant to that way alone.
		one.getInfoBusiList().get(0).setReqWayList(Collections.singletonList("2"));
		assertEquals(Collections.singletonList("2"), waysOf(PayContext.bean(AddInfoMechartBusiService.class).addInfoMechart(one).getMerchantId()));

		AddInfoMechartReqBo unknown = merchantRequest("cfg unknown way", busiId, ins, Collections.singletonList(method));
		// Way 6 is not configured for the system, so the add answers 8888 and the merchant count
		// stays the same.
		unknown.getInfoBusiList().get(0).setReqWayList(Collections.singletonList("6"));
		Integer merchants = jdbc().queryForObject("SELECT COUNT(*) FROM P_INFO_MERCHANT", Integer.class);
		assertEquals("8888", PayContext.bean(AddInfoMechartBusiService.class).addInfoMechart(unknown).getRspCode());
		assertEquals(merchants, jdbc().queryForObject("SELECT COUNT(*) FROM P_INFO_MERCHANT", Integer.class));
	}

	private static List<String> waysOf(String merchantId) {
		// Sorted by way so the list can be compared directly with an expected ordered list.
		return jdbc().queryForList("SELECT REQ_WAY FROM P_REL_BUSI_SYSTEM_MERCHANT WHERE MERCHANT_ID = ? ORDER BY REQ_WAY", String.class,
				Long.valueOf(merchantId));
	}

	@Test
	public void subMerchantNeedsAMainMerchantWithWeChatMethods() {
		long ins = paymentIns("cfg ins not wx");
		long method = payMethod(ins, "cfg not wx");
		String busiId = busiSystem("cfg not wx", "1", template("cfg-not-wx", method));
		AddInfoSubMechartBusiReqBo sub = new AddInfoSubMechartBusiReqBo();
		// The main merchant is made from an ordinary institution and method from the fixtures, so
		// it lacks the WeChat methods a sub-merchant needs and the add answers 8888.
		sub.setMainMerchantId(merchant("cfg not wx main", busiId, ins, Collections.singletonList(method)));
		sub.setMerchantName("cfg orphan");
		sub.setFlag("1");
		sub.setSubMchId("s-1");
		assertEquals("8888", PayContext.bean(AddInfoSubMechartBusiService.class).addInfoSubMechart(sub).getRspCode());
	}

	@Test
	public void payMethodNeedsAnExistingInstitutionAndTakesItsRelationsWhenDeleted() {
		AddCodePayMethodReqBo add = new AddCodePayMethodReqBo();
		// No institution has this id, so the method is refused with 8888.
		add.setPaymentInsId("987654321");
		add.setPayMethodName("cfg orphan method");
		assertEquals("8888", PayContext.bean(AddCodePayMethodService.class).addCodePayMethod(add).getRspCode());

		long ins = paymentIns("cfg ins pm rel");
		long method = payMethod(ins, "cfg pm rel");
		long template = template("cfg-pm-rel", method);
		// The merchant links the method to a template and to a merchant, giving one relation row
		// of each kind for the delete to clear.
		merchant("cfg pm rel shop", busiSystem("cfg pm rel", "1", template), ins, Collections.singletonList(method));
		DeleteCodePayMethodReqBo del = new DeleteCodePayMethodReqBo();
		del.setPayMethod(String.valueOf(method));
		PayContext.bean(DeleteCodePayMethodService.class).deleteCodePayMethod(del);
		// After the delete, no template relation and no merchant relation still point at the
		// method.
		assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM P_REL_CASHIER_PAY_METHOD WHERE PAY_METHOD = ?", Integer.class, method));
		assertEquals(Integer.valueOf(0), jdbc().queryForObject("SELECT COUNT(*) FROM P_REL_MERCHANT_PAY_METHOD WHERE PAY_METHOD = ?", Integer.class, method));
		// Deleting the same method again throws, because the first delete removed the method
		// itself.
		assertEquals("删除支付方式出错：该支付方式不存在", refusal(() -> PayContext.bean(DeleteCodePayMethodService.class).deleteCodePayMethod(del)));
	}

	@Test
	public void paymentInstitutionsFollowOnlyTheTemplatesOfTheGivenWays() {
		long a = payMethod(paymentIns("cfg ins way1"), "cfg way1");
		long insB = paymentIns("cfg ins way2");
		long b = payMethod(insB, "cfg way2");
		String busiId = busiSystem("cfg ways ins", "1", template("cfg-way1", a));
		// Way 2 gets its own template holding only method b of institution B, while way 1 keeps
		// method a.
		jdbc().update("INSERT INTO P_REL_BUSI_CASHIER (BUSI_ID, REQ_WAY, CASHIER_TEMPLATE) VALUES (?, '2', ?)", Long.valueOf(busiId), template("cfg-way2", b));

		QueryPaymentInsReqwayBo way = new QueryPaymentInsReqwayBo();
		way.setReqWay("2");
		QueryPaymentInsReqBo query = new QueryPaymentInsReqBo();
		query.setBusiId(busiId);
		query.setReqWayList(Collections.singletonList(way));
		// Asking for way 2 alone returns only institution B; the institution behind way 1's
		// template is left out.
		assertEquals(Collections.singletonList(String.valueOf(insB)), PayContext.bean(QueryPaymentInsService.class).queryPaymentIns(query)
				.getInfoPaymentInsBoList().stream().map(i -> i.getPaymentInsId()).collect(Collectors.toList()));
	}

	@Test
	public void cashierShowsNothingWhenMerchantAndTemplateShareNoPayMethod() {
		long ins = paymentIns("cfg ins none");
		long a = payMethod(ins, "cfg none a");
		long b = payMethod(ins, "cfg none b");
		// The merchant has only method a, while the template queried below holds only method b.
		String merchantId = merchant("cfg none shop", busiSystem("cfg none", "1", template("cfg-none", a)), ins, Collections.singletonList(a));
		QueryCashierPayMethodReqBo query = new QueryCashierPayMethodReqBo();
		query.setMerchantId(merchantId);
		query.setCashierTemplate(String.valueOf(template("cfg-none-b", b)));
		// With no method common to merchant and template, the cashier query throws instead of
		// returning an empty list.
		assertEquals("未查询到符合条件的支付方式", refusal(() -> PayContext.bean(QueryCashierPayMethodService.class).queryCashierPayMethod(query)));
	}

	@Test
	public void cashierPageRefusesPaidAndDayOldOrders() {
		long ins = paymentIns("cfg ins old orders");
		long method = payMethod(ins, "cfg old orders");
		String busiId = busiSystem("cfg old orders", "1", template("cfg-old-orders", method));
		String merchantId = merchant("cfg old orders shop", busiId, ins, Collections.singletonList(method));
		long paid = order(busiId, merchantId, "1", 10000);
		// The status is set directly to A10, and the inquiry is expected to answer this order with
		// its already-paid message.
		jdbc().update("UPDATE P_ORDER SET ORDER_STATUS = 'A10' WHERE ORDER_ID = ?", paid);
		long stale = order(busiId, merchantId, "1", 10000);
		// Moving the creation time back 25 hours puts the order past the 24-hour limit that the
		// expected message states.
		jdbc().update("UPDATE P_ORDER SET CREATE_TIME = NOW() - INTERVAL 25 HOUR WHERE ORDER_ID = ?", stale);

		assertEquals("订单已经支付", inquiry(paid).getRspName());
		assertEquals("订单已经失效（超过24小时）", inquiry(stale).getRspName());
		// A second inquiry on the stale order checks that this refusal also comes with code 8888.
		assertEquals("8888", inquiry(stale).getRspCode());
	}

	private static PaymentMethodInquiryRspBo inquiry(long orderId) {
		PaymentMethodInquiryReqBo query = new PaymentMethodInquiryReqBo();
		query.setOrderId(String.valueOf(orderId));
		return PayContext.bean(PaymentMethodInquiryService.class).paymentMethodInquiryService(query);
	}

	@Test
	public void paymentStructureQueryAnswers8888ForAMissingOrder() throws Exception {
		QueryWXPayOrderCombReqBO req = new QueryWXPayOrderCombReqBO();
		req.setOrderId("987654321");
		req.setPayOrderId("cfg-none");
		req.setPayMethod("10");
		JSONObject rsp = PayContext.bean(QueryPaymentStructureCombService.class).dealQueryPaymentStructureOrder(req);
		assertEquals("8888", rsp.getString("rspCode"));
		// The response text carries the order id that was searched for, which is how the missing
		// order is identified.
		assertTrue(rsp.getString("rspName").contains("ORDER_ID=987654321"));
	}

	@Test
	public void contentSignedWithAnotherKeyFailsTheSignCheck() throws Exception {
		String busiId = busiSystem("cfg bad sign", "1", template("cfg-bad-sign"));
		// The system's stored RSA public key is read so that the content can be encrypted for this
		// very system.
		String publicKey = jdbc().queryForObject("SELECT RSA_PUBLIC_KEY FROM P_INFO_BUSI_SYSTEM WHERE BUSI_ID = ?", String.class, busiId);
		DataValidationReqBO bo = new DataValidationReqBO();
		bo.setBusiId(busiId);
		// Only the third argument, the sign key, is wrong, so any failure comes from the signature
		// and not from the encryption.
		bo.setContent(EncodeUtil.publicEncode("{\"TOTAL_FEE\":\"1\"}", publicKey, "not the sign key"));
		DataValidationRspBO rsp = PayContext.bean(DataValidationService.class).validation(bo);
		// A failed sign check also leaves the content map null, so no field of the content is
		// handed out.
		assertFalse(rsp.isSign());
		assertNull(rsp.getContentMap());
	}
}

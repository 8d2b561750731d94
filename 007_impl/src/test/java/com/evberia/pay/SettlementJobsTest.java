/*
 * Drives the pay services from the Spring context through settlement, coupon listing and use, SMS
 * verify codes and user binding, and checks each result through the service response, plain SQL on
 * the pay tables and RedPlatformRoute's record of coupon states. Fixtures insert merchants, QR
 * codes and verify-code rows by JDBC, and RedPlatformRoute.issueCoupon puts coupons on the
 * red-packet side before a service is called. Amounts go into requests as yuan strings such as
 * "10.00" and are read back from the tables in 1/10000 yuan, so 10.00 becomes 100000. Every run
 * shares one database, so unique() keeps codes, phone numbers and names apart between tests and
 * runs.
 */
package com.evberia.pay;

import static com.evberia.pay.SettleFixture.num;
import static com.evberia.pay.SettleFixture.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.PmcDiscountOffsetBusiService;
import com.evberia.pay.busi.PmcGetDiscountRuleBusiService;
import com.evberia.pay.busi.PmcPaySettlementBusiService;
import com.evberia.pay.busi.PmcQryBindPhoneBusiService;
import com.evberia.pay.busi.PmcUseDiscountBusiService;
import com.evberia.pay.busi.PmcUserBindInsertService;
import com.evberia.pay.busi.PmcVerifyCodeCreateBusiService;
import com.evberia.pay.busi.PmcVerifyCodeLogInsertBusiService;
import com.evberia.pay.busi.PmcVerifyCodeUpdateBusiService;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.DiscountInfo;
import com.evberia.pay.busi.bo.DiscountInfoBo;
import com.evberia.pay.busi.bo.DiscountUse;
import com.evberia.pay.busi.bo.PmcGetDiscountRuleReqBO;
import com.evberia.pay.busi.bo.PmcGetDiscountRuleRspBO;
import com.evberia.pay.busi.bo.PmcUseDiscountReqBO;
import com.evberia.pay.busi.bo.PmcUserBindInsertReqBO;
import com.evberia.pay.busi.bo.PmcVerifyCodeCreateReqBO;
import com.evberia.pay.busi.bo.PmcVerifyCodeLogInsertReqBO;
import com.evberia.pay.busi.bo.PmcVerifyCodeUpdateReqBO;
import com.evberia.pay.busi.bo.req.PmcDiscountOffsetReqBO;
import com.evberia.pay.busi.bo.req.PmcQryBindPhoneReqBO;
import com.evberia.pay.busi.bo.req.SettlementReqBo;
import com.evberia.pay.comb.PmcPaySettleReqBo;
import com.evberia.pay.comb.PmcRedPacketCenterBindBusiService;
import com.evberia.pay.comb.PmcUniPaySettlementCombService;
import com.evberia.pay.comb.bo.DiscountInfoReqBo;
import com.evberia.pay.comb.bo.PmcPaySettleRspBo;
import com.evberia.pay.comb.bo.PmcRedPacketCenterBindReqBO;
import com.evberia.pay.comb.bo.PmcRedPacketCenterBindRspBO;

import com.evberia.pay.vo.PayPropertiesVo;

import stubserver.RedPlatformRoute;
import stubserver.StubState;

/**
 * Settlement with discounts, balance and points; a user's coupons and their use on the red-packet
 * platform; SMS verify codes and user binding.
 */
public class SettlementJobsTest {

	/**
	 * Business system id given to every QR code and order made here; this class never inserts that
	 * row.
	 */
	private static long busiId = 1;

	/**
	 * Runs once before any test, so the credentials and WxFixture are ready for every settlement
	 * and coupon call.
	 */
	@BeforeClass
	public static void stubServer() throws Exception {
		// Reading the settings bean boots the shared Spring context if no earlier call has.
		PayPropertiesVo settings = PayContext.bean(PayPropertiesVo.class);
		// Records the red-ability app id and secret the service is configured with in
		// StubState.ABILITY_SECRETS, so the signed calls the services make to the red-packet side
		// use a pair StubState holds.
		StubState.ABILITY_SECRETS.put(settings.getRedAbilityAppId(), settings.getRedAbilityAppSecret());
		WxFixture.start();
	}

	private static String unique(String prefix) {
		// Appends System.nanoTime() to keep each coupon code, phone number, user and merchant name
		// apart from rows left by other tests or runs.
		return prefix + System.nanoTime();
	}

	// ---- settlement -------------------------------------------------------------------------

	private static PmcPaySettleReqBo settleReq(long qrId, DiscountInfoReqBo coupon) {
		// The pay total 20.00 equals the goods of the first settlement test: 12 + 8 yuan, from
		// 120000 and 80000 at 1/10000 yuan.
		PmcPaySettleReqBo req = new PmcPaySettleReqBo();
		req.setQrId(String.valueOf(qrId));
		req.setUserId("u1");
		req.setOpenId("openid-1");
		req.setPayCount("20.00");
		// Balance 50.00 with 5.00 used is read back as 500000:50000:450000 in the balance record.
		req.setBalance("50.00");
		req.setBalanceUsed("5.00");
		// Points 1000 with 300 used, worth 3.00 yuan, are read back as 1000:300:700:30000 in the
		// points record.
		req.setIntegral("1000");
		req.setIntegralUsed("300");
		req.setIntegralMoney("3.00");
		// One coupon by default; a test that needs more replaces the list after the call.
		req.setDiscountInfoList(Collections.singletonList(coupon));
		return req;
	}

	private static DiscountInfoReqBo coupon(String code, String charge, String... goods) {
		DiscountInfoReqBo c = new DiscountInfoReqBo();
		c.setDiscountCode(code);
		c.setDiscountCharge(charge);
		// With no goods given the goods code list stays unset, so the coupon is not bound to any
		// goods line.
		if (goods.length > 0) {
			c.setGoodsCodeList(Arrays.asList(goods));
		}
		return c;
	}

	@Test
	public void settlementOfTwoGoodsWithOneCouponLeavesItsRows() {
		// Each test makes its own merchant with pay method 14 parameters, so orders never share a
		// merchant.
		long merchantId = SettleFixture.merchant(unique("settle merchant "));
		long qrId = SettleFixture.qr(merchantId, busiId, new Object[] {"g1", "phone case", 120000L}, new Object[] {"g2", "cable", 80000L});
		String code = unique("RP");
		// The coupon must be on the red-packet platform under this code before settlement, or it
		// is refused as in the F20 test.
		RedPlatformRoute.issueCoupon("13800000001", code, "04", "10.00");

		PmcPaySettleRspBo rsp = PayContext.bean(PmcUniPaySettlementCombService.class).dealPaySettlement(settleReq(qrId, coupon(code, "10.00")));

		assertEquals("0000", rsp.getRspCode());
		// A JSAPI package begins with "prepay_id="; only that prefix is checked, as the id itself
		// changes on every run.
		assertEquals("prepay_id=", rsp.getPackage_().substring(0, "prepay_id=".length()));
		long orderId = Long.parseLong(rsp.getOrderId());
		// After a full settlement both the order and its settlement row stand at F10.
		assertEquals("F10", str("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", orderId));
		assertEquals(merchantId, num("SELECT MERCHANT_ID FROM P_ORDER WHERE ORDER_ID = ?", orderId));
		// The notify URL stored on the order is the local payNotify address on port 18080.
		assertEquals("http://127.0.0.1:18080/wx/payNotify", str("SELECT NOTIFY_URL FROM P_ORDER WHERE ORDER_ID = ?", orderId));
		long sOrderId = num("SELECT S_ORDER_ID FROM P_ORDER_SETTLEMENT WHERE ORDER_ID = ?", orderId);
		assertEquals("F10", str("SELECT ORDER_STATUS FROM P_ORDER_SETTLEMENT WHERE S_ORDER_ID = ?", sOrderId));
		// the coupon of 10 yuan is spread over the two goods lines of one piece each
		assertEquals(Arrays.asList("g1:50000", "g2:50000"), PayFixture.jdbc().queryForList(
				"SELECT CONCAT(GOODS_ID, ':', USED_COUPON) FROM P_ORDER_COUPON_RESULT WHERE S_ORDER_ID = ? ORDER BY GOODS_ID", String.class, sOrderId));
		// The coupon record holds the code, its value of 10 yuan as 100000, and used type 1.
		assertEquals(code + ":100000:1", str("SELECT CONCAT(COUPON_NO, ':', COUPON_VALUE, ':', USED_TYPE) FROM P_ORDER_COUPON_RECORD WHERE S_ORDER_ID = ?", sOrderId));
		assertEquals("500000:50000:450000", str("SELECT CONCAT(OLD_BALANCE, ':', UESD_BALANCE, ':', NEW_BALANCE) FROM P_ORDER_BALANCE_RECORD WHERE S_ORDER_ID = ?", sOrderId));
		assertEquals("1000:300:700:30000", str("SELECT CONCAT(OLD_VALUE, ':', UESD_VALUE, ':', NEW_VALUE, ':', USED_MONEY) FROM P_ORDER_INTEGRAL_RECORD WHERE S_ORDER_ID = ?", sOrderId));
		// After settlement the platform reports the coupon in state "03", the same state a direct
		// use leaves.
		assertEquals("03", RedPlatformRoute.couponState(code));
	}

	@Test
	public void twoCouponsSpreadOverThreeGoodsAddUpToTheirValue() {
		long merchantId = SettleFixture.merchant(unique("settle merchant "));
		// Three goods of one piece each, 12 + 8 + 5 = 25 yuan, while settleReq still sends a pay
		// total of 20.00.
		long qrId = SettleFixture.qr(merchantId, busiId, new Object[] {"g1", "phone case", 120000L}, new Object[] {"g2", "cable", 80000L},
				new Object[] {"g3", "charger", 50000L});
		String first = unique("RP");
		String second = unique("RP");
		RedPlatformRoute.issueCoupon("13800000003", first, "04", "10.00");
		RedPlatformRoute.issueCoupon("13800000003", second, "04", "10.00");
		PmcPaySettleReqBo req = settleReq(qrId, coupon(first, "10.00"));
		// Replaces the single-coupon list that settleReq built, so both coupons are sent.
		req.setDiscountInfoList(Arrays.asList(coupon(first, "10.00"), coupon(second, "10.00")));

		PmcPaySettleRspBo rsp = PayContext.bean(PmcUniPaySettlementCombService.class).dealPaySettlement(req);

		assertEquals("0000", rsp.getRspCode());
		// Only the sum is asserted, so the per-line split of 200000 may vary as long as it adds
		// up.
		long sOrderId = num("SELECT S_ORDER_ID FROM P_ORDER_SETTLEMENT WHERE ORDER_ID = ?", Long.parseLong(rsp.getOrderId()));
		// two coupons of 10 yuan over three pieces: the shares add up to 20 yuan
		assertEquals(200000, num("SELECT SUM(USED_COUPON) FROM P_ORDER_COUPON_RESULT WHERE S_ORDER_ID = ?", sOrderId));
	}

	@Test
	public void couponRefusedByThePlatformLeavesF20() {
		long merchantId = SettleFixture.merchant(unique("settle merchant "));
		long qrId = SettleFixture.qr(merchantId, busiId, new Object[] {"g1", "phone case", 120000L}, new Object[] {"g2", "cable", 80000L});

		// The code was never issued, so the platform refuses the coupon; only the stored statuses
		// are checked, not the response code.
		PmcPaySettleRspBo rsp = PayContext.bean(PmcUniPaySettlementCombService.class)
				.dealPaySettlement(settleReq(qrId, coupon(unique("NOT-ISSUED"), "10.00")));

		long orderId = Long.parseLong(rsp.getOrderId());
		// A refused coupon leaves both the order and its settlement row at F20 instead of F10.
		assertEquals("F20", str("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", orderId));
		assertEquals("F20", str("SELECT ORDER_STATUS FROM P_ORDER_SETTLEMENT WHERE ORDER_ID = ?", orderId));
	}

	/** The busi services one by one: each coupon bound to one goods item goes to that goods line only. */
	@Test
	public void couponBoundToGoodsIsSettledAndOffsetOnThatLine() {
		long merchantId = SettleFixture.merchant(unique("settle merchant "));
		// The order total 30.00 matches g1 in two pieces and g2 in one at 10.00 each, as the
		// per-piece share below shows.
		CreatePorderReqBo create = OrderFixture.createRequest(busiId, merchantId, unique("out"), "4", "30.00",
				Arrays.asList(OrderFixture.goodsLine("g1", "2", "10.00"), OrderFixture.goodsLine("g2", "1", "10.00")));
		String orderId = PayContext.bean(CreatePorderService.class).createPorder(create).getOrderId();

		List<DiscountInfoBo> coupons = new ArrayList<>();
		for (String[] bound : new String[][] { { "g1", "6.00", "60000" }, { "g2", "4.00", "40000" } }) {
			DiscountInfoBo coupon = new DiscountInfoBo();
			coupon.setDiscountCode(unique("RP"));
			// The fifth argument binds the coupon on the platform to that goods id; its value goes
			// in yuan, such as "6.00".
			RedPlatformRoute.issueCoupon("13800000002", coupon.getDiscountCode(), "01", bound[1], bound[0]);
			// Here the charge is sent in 1/10000 yuan, "60000" for 6.00, unlike the yuan strings
			// of the comb settlement requests above.
			coupon.setDiscountCharge(bound[2]);
			coupon.setGoodsCodeList(Collections.singletonList(bound[0]));
			coupons.add(coupon);
		}
		SettlementReqBo settle = new SettlementReqBo();
		settle.setOrderId(orderId);
		// Balance and points are all zero, so only the two coupons take part in this settlement.
		settle.setBalance("0");
		settle.setBalanceUsed("0");
		settle.setIntegral("0");
		settle.setIntegralUsed("0");
		settle.setIntegralMoney("0");
		settle.setDiscountInfoList(coupons);
		// The busi settlement service alone leaves the order at F00; the offset step below takes
		// it to F10.
		assertEquals("0000", PayContext.bean(PmcPaySettlementBusiService.class).dealPaySettlement(settle).getRspCode());
		assertEquals("F00", str("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", orderId));
		long sOrderId = num("SELECT S_ORDER_ID FROM P_ORDER_SETTLEMENT WHERE ORDER_ID = ?", orderId);
		// the share of each of the two pieces of g1
		assertEquals("g1:" + merchantId + ":30000", str("SELECT CONCAT(GOODS_ID, ':', MERCHANT_ID, ':', SHARE_VALUE) FROM P_ORDER_COUPON_GOODS WHERE S_ORDER_ID = ? AND GOODS_ID = 'g1'", sOrderId));

		// The offset service needs only the order id and works on the settlement rows written
		// above.
		PmcDiscountOffsetReqBO offset = new PmcDiscountOffsetReqBO();
		offset.setOrderId(orderId);
		assertEquals("0000", PayContext.bean(PmcDiscountOffsetBusiService.class).dealDiscountOffset(offset).getRspCode());
		// Each coupon lands whole on its own goods line: 6 yuan on g1, 4 yuan on g2.
		assertEquals(Arrays.asList("g1:60000", "g2:40000"), PayFixture.jdbc().queryForList(
				"SELECT CONCAT(GOODS_ID, ':', USED_COUPON) FROM P_ORDER_COUPON_RESULT WHERE S_ORDER_ID = ? ORDER BY GOODS_ID", String.class, sOrderId));
		assertEquals("F10", str("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", orderId));
		assertEquals("03", RedPlatformRoute.couponState(coupons.get(0).getDiscountCode()));
	}

	// ---- coupons ----------------------------------------------------------------------------

	@Test
	public void aUsersCouponsAreListed() {
		String accNbr = unique("139");
		// Coupon A is type "01" bound to two goods; coupon B is type "05" with none.
		RedPlatformRoute.issueCoupon(accNbr, accNbr + "-A", "01", "5.00", "iphone", "ipad");
		RedPlatformRoute.issueCoupon(accNbr, accNbr + "-B", "05", "8.00");
		PmcGetDiscountRuleReqBO req = new PmcGetDiscountRuleReqBO();
		req.setAccNbr(accNbr);

		PmcGetDiscountRuleRspBO rsp = PayContext.bean(PmcGetDiscountRuleBusiService.class).getDiscountRule(req);

		assertEquals("0000", rsp.getRspCode());
		// Coupons come back in issue order, so index 0 is A and index 1 is B.
		assertEquals(2, rsp.getDiscountInfoList().size());
		DiscountInfo a = rsp.getDiscountInfoList().get(0);
		assertEquals(accNbr + "-A", a.getDiscountCode());
		// Type "01" with goods is listed as discount type "1"; B, with no goods, is listed as "0"
		// with a null goods list.
		assertEquals("1", a.getDiscountType());
		assertEquals("01", a.getDiscountSubType());
		assertEquals("5.00", a.getDiscountCharge());
		// A freshly issued, unused coupon has state "0".
		assertEquals("0", a.getDiscountState());
		assertEquals(Arrays.asList("iphone", "ipad"), a.getGoodsCodeList());
		DiscountInfo b = rsp.getDiscountInfoList().get(1);
		assertEquals("0", b.getDiscountType());
		assertNull(b.getGoodsCodeList());
	}

	@Test
	public void aCouponIsUsedOnceAndThenRefused() {
		String code = unique("RP");
		RedPlatformRoute.issueCoupon("13800000003", code, "04", "10.00");
		DiscountUse use = new DiscountUse();
		use.setDiscountCode(code);
		use.setDiscountCharge("10.00");
		PmcUseDiscountReqBO req = new PmcUseDiscountReqBO();
		// The accept number is unique, so the first use is not taken as a repeat of an earlier
		// run.
		req.setAcceptNo(unique("A"));
		req.setMechanismCode("9920");
		req.setMerchantId("1");
		req.setStoreId("12");
		req.setDiscountUseList(Collections.singletonList(use));
		PmcUseDiscountBusiService service = PayContext.bean(PmcUseDiscountBusiService.class);

		// The response codes are read from getRsp_code, not the getRspCode used by the other
		// services.
		assertEquals("0000", service.useDiscount(req).getRsp_code());
		assertEquals("03", RedPlatformRoute.couponState(code));
		// The same request a second time is refused with "8888", because the coupon is already in
		// state "03".
		assertEquals("8888", service.useDiscount(req).getRsp_code());

		// An empty accept number is not answered with a code; the service throws a
		// RuntimeException, which the test expects.
		req.setAcceptNo("");
		try {
			service.useDiscount(req);
			fail("an empty acceptNo is refused");
		} catch (RuntimeException expected) {
		}
	}

	// ---- verify codes and binding -----------------------------------------------------------

	private static String createCode(String accNbr) throws Exception {
		PmcVerifyCodeCreateReqBO req = new PmcVerifyCodeCreateReqBO();
		req.setAccNbr(accNbr);
		assertEquals("0000", PayContext.bean(PmcVerifyCodeCreateBusiService.class).createVerifyCode(req).getRspCode());
		// Reads the code still in state 0; queryForObject fails unless exactly one such row exists
		// for the number.
		return str("SELECT VF_CODE FROM P_ORDER_VF_CODE WHERE ACC_NBR = ? AND STATE = 0", accNbr);
	}

	private static PmcRedPacketCenterBindRspBO bind(String userId, String accNbr, String code) throws Exception {
		PmcRedPacketCenterBindReqBO req = new PmcRedPacketCenterBindReqBO();
		req.setUserId(userId);
		req.setAccNbr(accNbr);
		req.setVerifyCode(code);
		return PayContext.bean(PmcRedPacketCenterBindBusiService.class).dealRedPacketCenterBind(req);
	}

	@Test
	public void aVerifyCodeIsCreatedOnceInFiveMinutes() throws Exception {
		String accNbr = unique("137");
		String code = createCode(accNbr);
		// A verify code has six characters.
		assertEquals(6, code.length());
		// Expiry minus creation in seconds, divided by 300, must give 1: any lifetime from 300 to
		// 599 seconds passes, so 300 seconds gives 1 and 600 would give 2.
		assertEquals(1, num("SELECT TIMESTAMPDIFF(SECOND, CREATE_TIME, EXP_TIME) DIV 300 FROM P_ORDER_VF_CODE WHERE ACC_NBR = ?", accNbr));

		// A second request within the lifetime returns the same code and adds no row.
		assertEquals(code, createCode(accNbr));
		assertEquals(1, num("SELECT COUNT(*) FROM P_ORDER_VF_CODE WHERE ACC_NBR = ?", accNbr));
	}

	@Test
	public void aVerifiedCodeBindsTheUserWhoIsFoundByPhone() throws Exception {
		String accNbr = unique("136");
		String userId = unique("user");
		String code = createCode(accNbr);

		PmcRedPacketCenterBindRspBO rsp = bind(userId, accNbr, code);

		assertEquals("0000", rsp.getRspCode());
		// A successful binding moves the code from state 0 to 1 and logs verify state 1 with the
		// code the user sent.
		assertEquals(1, num("SELECT STATE FROM P_ORDER_VF_CODE WHERE ACC_NBR = ?", accNbr));
		assertEquals("1:" + code, str("SELECT CONCAT(VF_STATE, ':', REQ_CODE) FROM P_ORDER_VF_LOG WHERE ACC_NBR = ?", accNbr));
		PmcQryBindPhoneReqBO query = new PmcQryBindPhoneReqBO();
		query.setUserId(userId);
		assertEquals(accNbr, PayContext.bean(PmcQryBindPhoneBusiService.class).qryBindPhone(query).getPhoneNbr());
	}

	@Test
	public void aWrongOrExpiredVerifyCodeIsRefusedAndLogged() throws Exception {
		String accNbr = unique("135");
		String userId = unique("user");
		String code = createCode(accNbr);

		// A leading "x" makes the sent code differ from the stored one while keeping it traceable
		// in the log.
		PmcRedPacketCenterBindRspBO rsp = bind(userId, accNbr, "x" + code);

		assertEquals("失败", rsp.getRspCode());
		// A wrong code leaves the stored code unused in state 0, logs state 2 with the wrong code,
		// and binds no user.
		assertEquals(0, num("SELECT STATE FROM P_ORDER_VF_CODE WHERE ACC_NBR = ?", accNbr));
		assertEquals("2:x" + code, str("SELECT CONCAT(VF_STATE, ':', REQ_CODE) FROM P_ORDER_VF_LOG WHERE ACC_NBR = ?", accNbr));
		assertEquals(0, num("SELECT COUNT(*) FROM P_USER_BIND_EXT WHERE USER_NO = ?", userId));

		String expired = unique("134");
		// A code created six minutes ago that expired one minute ago, inserted directly so no
		// waiting is needed.
		PayFixture.insert("INSERT INTO P_ORDER_VF_CODE (ACC_NBR, VF_CODE, STATE, CREATE_TIME, EXP_TIME) VALUES (?, '123456', 0, NOW() - INTERVAL 6 MINUTE, NOW() - INTERVAL 1 MINUTE)", expired);

		assertEquals("失败", bind(unique("user"), expired, "123456").getRspCode());

		// An expired code is set to state 2 and its attempt is logged with verify state 3, unlike
		// the state 2 of a wrong code.
		assertEquals(2, num("SELECT STATE FROM P_ORDER_VF_CODE WHERE ACC_NBR = ?", expired));
		assertEquals(3, num("SELECT VF_STATE FROM P_ORDER_VF_LOG WHERE ACC_NBR = ?", expired));
	}

	@Test
	public void aCodeIsUpdatedAndAnAttemptLoggedById() throws Exception {
		String accNbr = unique("133");
		// The row is inserted directly so the update and log services are tested by id alone,
		// without the create service.
		long vfId = PayFixture.insert("INSERT INTO P_ORDER_VF_CODE (ACC_NBR, VF_CODE, STATE, CREATE_TIME) VALUES (?, '654321', 0, NOW())", accNbr);
		PmcVerifyCodeUpdateReqBO update = new PmcVerifyCodeUpdateReqBO();
		update.setVfId(vfId);
		update.setAccNbr(accNbr);
		update.setVfCode("654321");
		update.setState(1);
		update.setVfTime(new java.util.Date());
		// The services' method names begin with a capital letter, as declared.
		PayContext.bean(PmcVerifyCodeUpdateBusiService.class).PmcVerifyCodeUpdate(update);
		assertEquals(1, num("SELECT COUNT(*) FROM P_ORDER_VF_CODE WHERE VF_ID = ? AND STATE = 1 AND VF_TIME IS NOT NULL", vfId));

		PmcVerifyCodeLogInsertReqBO log = new PmcVerifyCodeLogInsertReqBO();
		log.setVfId(vfId);
		log.setAccNbr(accNbr);
		log.setVfCode("654321");
		log.setReqCode("654321");
		log.setReqTime(new java.util.Date());
		log.setVfState(1);
		log.setVfDesc("ok");
		PayContext.bean(PmcVerifyCodeLogInsertBusiService.class).PmcVerifyCodeLogInsert(log);
		assertEquals("1:ok", str("SELECT CONCAT(VF_STATE, ':', VF_DESC) FROM P_ORDER_VF_LOG WHERE VF_ID = ?", vfId));
	}

	@Test
	public void aBindingIsFoundByUserAndAnUnboundUserHasNoPhone() throws Exception {
		String userId = unique("user");
		PmcUserBindInsertReqBO bind = new PmcUserBindInsertReqBO();
		bind.setUserNo(userId);
		bind.setAccNbr("13312345678");
		bind.setUserType(1);
		PayContext.bean(PmcUserBindInsertService.class).PmcUserBindInsert(bind);
		// A binding made without a merchant is stored with MERCHANT_ID 0.
		assertEquals(0, num("SELECT MERCHANT_ID FROM P_USER_BIND_EXT WHERE USER_NO = ?", userId));

		PmcQryBindPhoneReqBO query = new PmcQryBindPhoneReqBO();
		query.setUserId(userId);
		assertEquals("13312345678", PayContext.bean(PmcQryBindPhoneBusiService.class).qryBindPhone(query).getPhoneNbr());
		query.setUserId(unique("nobody"));
		// A user with no binding gets a response with a null phone number rather than an
		// exception.
		assertNull(PayContext.bean(PmcQryBindPhoneBusiService.class).qryBindPhone(query).getPhoneNbr());
	}
}

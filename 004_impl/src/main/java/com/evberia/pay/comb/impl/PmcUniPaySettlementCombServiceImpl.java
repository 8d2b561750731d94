/*
 * Turns a QR-code payment request into a ready-to-sign WeChat JSAPI payment in four steps: create
 * a pay order, settle it with balance, points and discounts, write off the discounts, then call
 * the JSAPI pay service and return its signing fields. dealPaySettlement runs the steps in order
 * and stops at the first response whose code is not "0000". The order id from the creation step
 * keys every later step, and the merchant id from it selects the merchant's payment parameters.
 * Validation and lookup failures in order creation, settlement amounts and parameter lookup
 * surface as thrown ResourceExceptions, not response codes.
 */
package com.evberia.pay.comb.impl;

import com.alibaba.dubbo.rpc.RpcContext;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.PmcDiscountOffsetBusiService;
import com.evberia.pay.busi.PmcGetQrCodeBusiService;
import com.evberia.pay.busi.PmcPaySettlementBusiService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXJsapiPayBusiService;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;
import com.evberia.pay.busi.bo.DiscountInfoBo;
import com.evberia.pay.busi.bo.InfoQrGoodsBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.evberia.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.evberia.pay.busi.bo.req.GetQrCodeReqBo;
import com.evberia.pay.busi.bo.req.PmcDiscountOffsetReqBO;
import com.evberia.pay.busi.bo.req.SettlementReqBo;
import com.evberia.pay.busi.bo.rsp.DiscountOffsetRspBO;
import com.evberia.pay.busi.bo.rsp.GetQrCodeRspBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.busi.bo.rsp.SettlementRspBo;
import com.evberia.pay.comb.PmcPaySettleReqBo;
import com.evberia.pay.comb.PmcUniPaySettlementCombService;
import com.evberia.pay.comb.bo.DiscountInfoReqBo;
import com.evberia.pay.comb.bo.GoodsDetail;
import com.evberia.pay.comb.bo.PmcPaySettReqBo;
import com.evberia.pay.comb.bo.PmcPaySettleRspBo;
import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.vo.PayPropertiesVo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcUniPaySettlementCombServiceImpl implements PmcUniPaySettlementCombService {
	
	private static final Logger log = LoggerFactory.getLogger(PmcUniPaySettlementCombServiceImpl.class);
	
	@Autowired
	private CreatePorderService createPorderService;
	
	@Autowired
	private PmcGetQrCodeBusiService getQrCodeBusiService; 
	
	@Autowired
	private PmcPaySettlementBusiService pmcPaySettlementBusiService;
	
	@Autowired
	private PmcDiscountOffsetBusiService pmcDiscountOffsetBusiService;
	
	@Autowired
	private WXJsapiPayBusiService wXJsapiPayBusiService;
	
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	/**
	 * Last external order id handed out, shared by every instance of this class and only changed
	 * inside the synchronized nextOutOrderId.
	 */
	private static long lastOutOrderId = 0L;
	
	/**
	 * Returns the current time in milliseconds unless that is not above the last id, then last
	 * plus one. For example, three calls within millisecond 1000 give 1000, 1001 and 1002, so ids
	 * strictly increase within one process.
	 */
	private static synchronized long nextOutOrderId() {
		lastOutOrderId = Math.max(System.currentTimeMillis(), lastOutOrderId + 1);
		return lastOutOrderId;
	}
	
	@Override
	public PmcPaySettleRspBo dealPaySettlement(PmcPaySettleReqBo pmcPaySettleReqBo) {
		PmcPaySettleRspBo pmcPaySettleRspBo = new PmcPaySettleRspBo();

		//1创建支付订单
		pmcPaySettleRspBo = payOrderCreate(pmcPaySettleReqBo);
		// Any creation failure is reported as "8888" with the creation step's message; exceptions
		// thrown by payOrderCreate are not caught here and reach the caller.
		if(!"0000".equals(pmcPaySettleRspBo.getRspCode())){
			pmcPaySettleRspBo.setRspCode("8888");
			pmcPaySettleRspBo.setRspName(pmcPaySettleRspBo.getRspName());
			return pmcPaySettleRspBo;
		}
		
		//2订单结算
		SettlementReqBo settlementReqBo = dealSettlementReqBo(pmcPaySettleReqBo,pmcPaySettleRspBo.getOrderId());
		SettlementRspBo settlementRspBo = pmcPaySettlementBusiService.dealPaySettlement(settlementReqBo);
		if(!"0000".equals(settlementRspBo.getRspCode())){
			pmcPaySettleRspBo.setRspCode(settlementRspBo.getRspCode());
			pmcPaySettleRspBo.setRspName(settlementRspBo.getRspName());
			return pmcPaySettleRspBo;
		}
		
		//3订单优惠核销
		PmcDiscountOffsetReqBO discountOffsetReqBO = new PmcDiscountOffsetReqBO();
		// The write-off request carries only the order id from step 1.
		discountOffsetReqBO.setOrderId(pmcPaySettleRspBo.getOrderId());
		DiscountOffsetRspBO discountOffsetRspBO = pmcDiscountOffsetBusiService.dealDiscountOffset(discountOffsetReqBO);
		if(!"0000".equals(discountOffsetRspBO.getRspCode())){
			pmcPaySettleRspBo.setRspCode(discountOffsetRspBO.getRspCode());
			pmcPaySettleRspBo.setRspName(discountOffsetRspBO.getRspName());
			return pmcPaySettleRspBo;
		}
		
		//4唤起服务
		pmcPaySettleRspBo.setOrderId(pmcPaySettleRspBo.getOrderId());
		//封装唤起服务
		WXJsapiPayBusiReqBO wXJsapiPayBusiReqBO = new WXJsapiPayBusiReqBO();
		// Runs outside the try below, so a merchant with no payment parameters throws a
		// ResourceException rather than returning "8888".
		Map<String, Object> paramMap = getParamMap(pmcPaySettleRspBo.getMerchantId());
		wXJsapiPayBusiReqBO.setOrderId(pmcPaySettleRspBo.getOrderId());
		wXJsapiPayBusiReqBO.setMerchantId(pmcPaySettleRspBo.getMerchantId());
		// The fee is built straight from the payCount string, without the BigDecimal2Long
		// conversion applied to settlement amounts; a null or non-numeric value throws here, also
		// outside the try.
		wXJsapiPayBusiReqBO.setTotalFee(new BigDecimal(pmcPaySettleReqBo.getPayCount()));
		wXJsapiPayBusiReqBO.setParamMap(paramMap);
		wXJsapiPayBusiReqBO.setOpenid(pmcPaySettleReqBo.getOpenId());
		WXJsapiPayBusiRspBO wXJsapiPayBusiRspBO = null;
		try {
			// Inside the try any exception, including a null response, becomes "8888" with the
			// exception message.
			wXJsapiPayBusiRspBO = wXJsapiPayBusiService.dealWxJsapiPay(wXJsapiPayBusiReqBO);
			// The pay service's code and name are passed through as is, so the returned response
			// reflects this last step only.
			pmcPaySettleRspBo.setRspCode(wXJsapiPayBusiRspBO.getRspCode());
			pmcPaySettleRspBo.setRspName(wXJsapiPayBusiRspBO.getRspName());
			pmcPaySettleRspBo.setAppId(wXJsapiPayBusiRspBO.getAppId());
			pmcPaySettleRspBo.setTimeStamp(wXJsapiPayBusiRspBO.getTimeStamp());
			pmcPaySettleRspBo.setNonceStr(wXJsapiPayBusiRspBO.getNonceStr());
			pmcPaySettleRspBo.setPackage_(wXJsapiPayBusiRspBO.getPackage_());
			pmcPaySettleRspBo.setSignType(wXJsapiPayBusiRspBO.getSignType());
			pmcPaySettleRspBo.setPaySign(wXJsapiPayBusiRspBO.getPaySign());
			pmcPaySettleRspBo.setPayOrderId(wXJsapiPayBusiRspBO.getPayOrderId());
		} catch (Exception e) {
			e.printStackTrace();
			pmcPaySettleRspBo.setRspCode("8888");
			pmcPaySettleRspBo.setRspName(e.getMessage());
			return pmcPaySettleRspBo;
		}	
		return pmcPaySettleRspBo;
	}
	
	//创建支付订单
	private  PmcPaySettleRspBo payOrderCreate(PmcPaySettleReqBo pmcPaySettleReqBo) {
		PmcPaySettleRspBo pmcPaySettleRspBo = new PmcPaySettleRspBo();
		//请求参数不能为空
		if (pmcPaySettleReqBo == null) {
			log.info("下单异常， 入参不能为空");
			pmcPaySettleRspBo.setRspCode("8888");
			pmcPaySettleRspBo.setRspName("下单异常");
			return pmcPaySettleRspBo;
		}
		// Looks up the QR code and builds the order request; this call sits outside the try and
		// throws ResourceException on any lookup failure.
		PmcPaySettReqBo pmcPaySettReqBo = getPmcPaySettReqBo(pmcPaySettleReqBo);
		
		try {
			// 创建支付服务参数
			Map<String, Object> params = objectToMap(pmcPaySettReqBo);
			params.put("orderType", "01");
			// Caller address from the Dubbo RPC context, with the loopback address used when it is
			// empty.
			String ip = RpcContext.getContext().getRemoteHost();

			CreatePorderReqBo createPorderReqBo = new CreatePorderReqBo();
			createPorderReqBo.setBusiId(pmcPaySettReqBo.getBusiId());
			createPorderReqBo.setIp(StringUtils.isEmpty(ip)? "127.0.0.1" : ip);
			createPorderReqBo.setContentMap(params);
			CreatePorderRspBo createPorderRspBo = createPorderService
					.createPorder(createPorderReqBo);
			// This exception is caught by the catch below and rethrown with the same text prefixed
			// again.
			if (createPorderRspBo == null) {
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "创建订单异常");
			}
			
			if(!"0000".equals(createPorderRspBo.getRspCode())){
				log.info(createPorderRspBo.getRspName());
				pmcPaySettleRspBo.setRspCode(createPorderRspBo.getRspCode());
				pmcPaySettleRspBo.setRspName(createPorderRspBo.getRspName());
				return pmcPaySettleRspBo;
			}
			// These fields, above all orderId and merchantId, are what dealPaySettlement feeds
			// into settlement, write-off and payment.
			pmcPaySettleRspBo.setOutOrderId(createPorderRspBo.getOutOrderId());
			pmcPaySettleRspBo.setOrderId(createPorderRspBo.getOrderId());
			pmcPaySettleRspBo.setMerchantId(String.valueOf(createPorderRspBo.getMerchantId()));
			pmcPaySettleRspBo.setRemark(createPorderRspBo.getOutRemark());
			pmcPaySettleRspBo.setRspCode("0000");
			pmcPaySettleRspBo.setRspName("下单成功");
			return pmcPaySettleRspBo;

		} catch (Exception e) {
			e.printStackTrace();
			log.info("能力提供捕获到异常" + e.getMessage());
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "创建订单异常"+ e.getMessage());
		}
	}
	
	/**
	 * Copies the business id, merchant id and goods of the QR code into a new order request,
	 * together with fixed entry, operator and redirect values and a fresh external order id.
	 */
	private PmcPaySettReqBo getPmcPaySettReqBo(PmcPaySettleReqBo pmcPaySettleReqBo){
		PmcPaySettReqBo pmcPaySettReqBo = new PmcPaySettReqBo();
		
		GetQrCodeReqBo getQrCodeReqBo = new GetQrCodeReqBo();
		getQrCodeReqBo.setQrId(pmcPaySettleReqBo.getQrId());
		
		try {
			GetQrCodeRspBo getQrCodeRspBo = getQrCodeBusiService.getQrCode(getQrCodeReqBo);
			pmcPaySettReqBo.setBusiId(getQrCodeRspBo.getBusiId());//业务ID
			pmcPaySettReqBo.setReqWay("4");//入口
			// Each call takes a new id, so retrying the flow creates a distinct external order.
			pmcPaySettReqBo.setOutOrderId(nextOutOrderId() +"");//外部订单编号
			pmcPaySettReqBo.setMerchantId(getQrCodeRspBo.getMerchantId());
			pmcPaySettReqBo.setRealFee(pmcPaySettleReqBo.getPayCount());//订单金额
			pmcPaySettReqBo.setDetailName("红包下单");//商品描述
			pmcPaySettReqBo.setRedirectUrl("http://pay.example/pay-web-cq/html/app/get-weixin-code.html");
			pmcPaySettReqBo.setNotifyUrl(payPropertiesVo.getWxPayResultNotifyUrl());
			pmcPaySettReqBo.setRemark("");
			pmcPaySettReqBo.setCreateOperId("10001");
			pmcPaySettReqBo.setCreateOperIdName("test");
			List<GoodsDetail> goodsDetail = new ArrayList<>();
			List<InfoQrGoodsBo> goodsBos = getQrCodeRspBo.getGoodsInfoList();
			// A QR code without goods yields an empty goods list rather than null.
			if(goodsBos != null){
				for (InfoQrGoodsBo goodsBo : goodsBos) {
					GoodsDetail goodsReqBo = new GoodsDetail();
					// The stored price is parsed as a Long and converted with
					// MoneyUtil.LongToBigDecimal; a non-numeric price throws and is wrapped by the
					// catch below.
					goodsReqBo.setGoodPrice(String.valueOf(MoneyUtil.LongToBigDecimal(Long.valueOf(goodsBo.getGoodsPrice()))));
					goodsReqBo.setGoodsId(goodsBo.getGoodsId());
					goodsReqBo.setGoodsName(goodsBo.getGoodsName());
					// Every goods entry is ordered with quantity one.
					goodsReqBo.setGoodsNum("1");
					goodsDetail.add(goodsReqBo);
				} 
			}	
			pmcPaySettReqBo.setGoodsDetail(goodsDetail);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "查询二维码信息异常" + e.getMessage());
		}
		
		return pmcPaySettReqBo;
	}
	
	/**
	 * Builds the settlement request for the created order, converting amount strings to the long
	 * form produced by MoneyUtil.BigDecimal2Long.
	 */
	private SettlementReqBo dealSettlementReqBo(PmcPaySettleReqBo pmcPaySettleReqBo, String orderId){
		SettlementReqBo settlementReqBo = new SettlementReqBo();
		settlementReqBo.setOrderId(orderId);
		
		try {
			// All three amounts must be present and numeric; a null or malformed one aborts the
			// whole flow with a ResourceException.
			settlementReqBo.setBalance(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(pmcPaySettleReqBo.getBalance()))));
			settlementReqBo.setBalanceUsed(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(pmcPaySettleReqBo.getBalanceUsed()))));
			settlementReqBo.setIntegralMoney(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(pmcPaySettleReqBo.getIntegralMoney()))));
		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "结算金额参数异常" + e.getMessage());
		}
		settlementReqBo.setIntegral(pmcPaySettleReqBo.getIntegral());
		settlementReqBo.setIntegralUsed(pmcPaySettleReqBo.getIntegralUsed());
		List<DiscountInfoBo> discountInfoList = new ArrayList<>();
		// A null discount list is sent as an empty list.
		if(pmcPaySettleReqBo.getDiscountInfoList() != null ){
			for(DiscountInfoReqBo discountInfoReqBo : pmcPaySettleReqBo.getDiscountInfoList()){
				DiscountInfoBo discountInfoBo = new DiscountInfoBo();
				discountInfoBo.setDiscountCode(discountInfoReqBo.getDiscountCode());
				try {
					// Unlike the balance amounts, a bad discount charge is only printed; the
					// discount is still added with its charge unset.
					discountInfoBo.setDiscountCharge(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(discountInfoReqBo.getDiscountCharge()))));
				} catch (Exception e) {
					e.printStackTrace();
				}
				discountInfoBo.setGoodsCodeList(discountInfoReqBo.getGoodsCodeList());
				discountInfoList.add(discountInfoBo);
			}
			
		}
		settlementReqBo.setDiscountInfoList(discountInfoList);
		return settlementReqBo;
	}
	
	/**
	 * Loads the merchant's attributes for pay method "14" as a code-to-value map for the JSAPI pay
	 * request.
	 */
	private Map<String, Object> getParamMap(String merchant_id) {
		//查询商户的支付参数配置
		QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
		paraReq.setMerchantId(String.valueOf(merchant_id));
		paraReq.setPayMethod("14");
		QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
		// Failures throw a ResourceException from a different package than the one imported at the
		// top of the class.
		if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
			throw new com.ohaotian.base.common.exception.ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据商户号【"+ merchant_id + "】查询支付参数配置失败！");
		}
		if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
			throw new com.ohaotian.base.common.exception.ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据商户号【"+ merchant_id + "】查询无支付参数配置！");
		}
		Map<String, Object> paramMap = new HashMap<>();
		// If two attributes share a code, the later one in the list wins.
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			paramMap.put(para.getAttrCode(), para.getAttrValue());
		}
		return paramMap;
	}
	
	/**
	 * Only fields declared by the object's own class are read, not inherited ones; setAccessible
	 * lets private fields be read, and null values are kept as null entries.
	 */
	private static Map<String, Object> objectToMap(Object obj)
            throws IllegalAccessException {
        Map<String, Object> map = new HashMap<String, Object>();
        Class<?> clazz = obj.getClass();
        System.out.println(clazz);
        for (Field field : clazz.getDeclaredFields()) {
               if (Modifier.isStatic(field.getModifiers())) {
                   continue;
               }
               field.setAccessible(true);
               String fieldName = field.getName();
               Object value = field.get(obj);
               map.put(fieldName, value);
        }
        return map;
 }

}

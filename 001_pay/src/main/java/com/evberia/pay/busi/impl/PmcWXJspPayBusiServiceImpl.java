/*
 * Creates a WeChat official-account (JSAPI) payment for an existing order and returns the
 * parameters the client needs to open the payment. dealWXJspPay validates the request and loads
 * the order. It then records a payment transaction, whose id becomes the out-trade number. Next it
 * sends a unified-order request to the payment platform, checks the reply's code and signature,
 * and signs a package around the returned prepay id. The signing key from the request's paramMap
 * is used both to verify the reply and to sign the client package.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.PmcWXJspPayBusiService;
import com.evberia.pay.busi.bo.PmcWXJspPayReqBo;
import com.evberia.pay.busi.bo.PmcWXJspPayRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.BrandWCPayData;
import com.evberia.pay.wx.model.UnifiedOrderNativeReqData;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcWXJspPayBusiServiceImpl implements PmcWXJspPayBusiService {
		
	private static final Logger log = LoggerFactory.getLogger(PmcWXJspPayBusiServiceImpl.class);
	
	/**
	 * 获取属性类的实例
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	/**
	 * 服务注入
	 */
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;

	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;   
	
	@Override
	public PmcWXJspPayRspBo dealWXJspPay(PmcWXJspPayReqBo pmcWXJspPayReqBo) {

	    // Validation and the order lookup run outside the try block, so their ResourceExceptions
	    // reach the caller instead of becoming an 8888 response.
	    checkInputParas(pmcWXJspPayReqBo);

	    PorderPo orderInfo = payOrderAtomService.queryPorderInfo(pmcWXJspPayReqBo.getOrderId());
	    if (orderInfo == null) {
	    	// 订单信息为空直接抛出
	    	throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
	                "微信条码支付业务服务根据订单id【ORDER_ID=" + pmcWXJspPayReqBo.getOrderId() + "】查询不到订单信息！");
	    }

	    PmcWXJspPayRspBo pmcWXJspPayRspBo = new PmcWXJspPayRspBo();
	    PorderPayTransAtomReqBo orderPayTransAtomReq;

	    // From here on, any exception is caught and turned into an 8888 response. If it happens
	    // after createOrderPayTrans, the transaction record has already been written.
	    try {
		    orderPayTransAtomReq = new PorderPayTransAtomReqBo();			
			orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
			orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
			orderPayTransAtomReq.setMerchantId(pmcWXJspPayReqBo.getMerchantId());
			orderPayTransAtomReq.setPayMethod(Long.parseLong("14"));
			orderPayTransAtomReq.setOrderStatus("A00");
			orderPayTransAtomReq.setPayFee(MoneyUtil.BigDecimal2Long(pmcWXJspPayReqBo.getTotalFee()));
		    // The returned out-trade number is passed to the platform and returned to the caller
		    // as payOrderId. The constructor below takes it twice, in two argument positions.
		    String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);

            String appid = (String) pmcWXJspPayReqBo.getParamMap()
                                           .get("appid");
            String mchid = (String) pmcWXJspPayReqBo.getParamMap()
                    .get("mchid");
            String key = (String) pmcWXJspPayReqBo.getParamMap()
                    .get("signkey");

            String device_info = "";
            String ip = orderInfo.getCreateIpAddress();
			String body = orderInfo.getDetailName();
			// The platform expects an integer amount, so totalFee is multiplied by 100. For
			// example, 12.34 becomes 1234. intValue truncates rather than rounds, so 12.345 gives
			// 1234.5 and then 1234.
			int totalFee = pmcWXJspPayReqBo.getTotalFee().multiply(new BigDecimal("100")).intValue();
			
			String scene_info = "";
			String notify = payPropertiesVo.getWxPayResultNotifyUrl(); 
			String send_ip = orderInfo.getCreateIpAddress();
			
			// 失效时间
			int time_expire = 2;
			
			UnifiedOrderNativeReqData data = new UnifiedOrderNativeReqData(appid, mchid, "88888", body, outTradeNo, totalFee, send_ip, outTradeNo, time_expire, key, "JSAPI", pmcWXJspPayReqBo.getOpenid(),notify);

			JSONObject Reqbody = new JSONObject();
			JSONObject bodyInfo = new JSONObject();

			// The upper-case keys are filled from the request data object, including the nonce and
			// sign it holds. Fields this flow does not use are sent as empty strings.
			bodyInfo.put("APP_ID", data.getAppid());
			bodyInfo.put("MCH_ID", data.getMch_id());
			bodyInfo.put("NONCE_STR", data.getNonce_str());
			bodyInfo.put("SIGN", data.getSign());
			bodyInfo.put("BODY", data.getBody());
			bodyInfo.put("DEVICE_INFO", data.getDevice_info());
			bodyInfo.put("ATTACH", "");
			bodyInfo.put("OUT_TRADE_NO", data.getOut_trade_no());
			bodyInfo.put("FEE_TYPE", "");
			bodyInfo.put("TOTAL_FEE", String.valueOf(data.getTotal_fee()));
			bodyInfo.put("SPBILL_CREATE_IP", data.getSpbill_create_ip());
			bodyInfo.put("TIME_EXPIRE", data.getTime_expire());
			bodyInfo.put("GOODS_TAG", "");
			bodyInfo.put("NOTIFY_URL", data.getNotify_url());
			bodyInfo.put("TRADE_TYPE", data.getTrade_type());
			bodyInfo.put("PRODUCT_ID", data.getProduct_id());
			bodyInfo.put("LIMIT_PAY", "");
			bodyInfo.put("OPEN_ID", data.getOpenid());
			Reqbody.put("JSPPAY_REQ", bodyInfo);
			// The request is wrapped under JSPPAY_REQ and posted to the configured JSAPI ability
			// URL. The reply body is read back from under JSPPAY_RSP.
			String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxJspUrl(),
					Reqbody);
			
			ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "JSPPAY_RSP");

			// A platform failure is reported as 8888 with the platform's message, without an
			// exception, so no client package is built.
			if (!"0000".equals(parseInfo.getRsp_code())) {
	            pmcWXJspPayRspBo.setRspCode("8888");
	            pmcWXJspPayRspBo.setRspName(parseInfo.getRsp_msg());
				return pmcWXJspPayRspBo;
			}
			
			// 验签
			if (!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), key)) {
	            pmcWXJspPayRspBo.setRspCode("8888");
	            pmcWXJspPayRspBo.setRspName("校验统一下单api返回签名失败");
				return pmcWXJspPayRspBo;
			}
			
			// If TRADE_TYPE or PREPAY_ID is missing, toString throws a NullPointerException. The
			// catch block below turns that into an 8888 response.
			String tradetype = parseInfo.getJsonInfo().get("TRADE_TYPE").toString();
            String prepay_id = parseInfo.getJsonInfo().get("PREPAY_ID").toString();
            String url = parseInfo.getJsonInfo().getString("CODE_URL");
			
			BrandWCPayData brandWCPayData = new BrandWCPayData();
			brandWCPayData.setAppId(appid);
			brandWCPayData.setPackage_("prepay_id=" + prepay_id);
			
			// The timestamp is in whole seconds, not milliseconds.
			brandWCPayData.setTimeStamp(System.currentTimeMillis() / 1000 + "");
			brandWCPayData.setNonceStr(RandomStringGenerator.getRandomStringByLength(32));
			JSONObject signInfo = new JSONObject();
			// The signed map must carry the same appId, timeStamp, nonceStr, package and signType
			// values set on brandWCPayData. Otherwise the client's paySign will not match what it
			// submits.
			Map <String , Object> ms=new HashMap <>();
	        ms.put("appId", appid);
	        ms.put("timeStamp", brandWCPayData.getTimeStamp());
	        ms.put("nonceStr", brandWCPayData.getNonceStr());
	        ms.put("package", "prepay_id=" + prepay_id);
	        ms.put("signType", "MD5");
	        String sign = Signature.getSign(ms, key);
			
			brandWCPayData.setPaySign(sign);
			brandWCPayData.setSignType("MD5");
			
			
            // The whole payment package is serialised to a JSON string for the client to pass on
            // when invoking the payment.
            pmcWXJspPayRspBo.setData(JSONObject.toJSONString(brandWCPayData));
            pmcWXJspPayRspBo.setPayOrderId(outTradeNo);
            pmcWXJspPayRspBo.setRspCode("0000");
            pmcWXJspPayRspBo.setRspName("公众号下单成功");

        } catch (Exception e) {
            e.printStackTrace();

            log.info("公众号下单异常：" + e.getMessage());
            pmcWXJspPayRspBo.setRspCode("8888");
            pmcWXJspPayRspBo.setRspName("公众号下单异常：" + e.getMessage());
            return pmcWXJspPayRspBo;
        }        

		return pmcWXJspPayRspBo;
	}

	/**
	 * 入参校验
	 * @param req    请求Bo
	 */
	private void checkInputParas(PmcWXJspPayReqBo req) {
			
		if(StringUtils.isEmpty(req.getOrderId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参订单编号【orderId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getMerchantId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参订单编号【merchantId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getTotalFee())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参支付金额【totalFee】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参参数MAP【paramMap】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("appid"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参参数MAP中没有应用id【appid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参参数MAP没有商户号【mchid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参参数MAP中没有签名密钥【sign_key】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("certname"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参参数MAP没有证书路径【cert_path】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("certpassword"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付业务服务入参参数MAP中没有证书密码【cert_password】！");
		}
		
	}

}

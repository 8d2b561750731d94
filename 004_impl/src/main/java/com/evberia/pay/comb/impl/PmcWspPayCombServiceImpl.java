/*
 * Places a WeChat mini-program or official-account JSAPI payment and returns the fields the client
 * needs to open the payment. wspPay runs three steps in a fixed order. First it validates the
 * request, then it creates a payment-centre order, and last it calls the JSAPI service with that
 * order's id and the merchant's appid, mchid and signkey. The merchant parameters are looked up by
 * a payMethod derived from reqWay. Any exception from these steps surfaces to the caller as a
 * single ResourceException.
 */
package com.evberia.pay.comb.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXJsapiPayBusiService;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.evberia.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.comb.PmcWspPayCombService;
import com.evberia.pay.comb.bo.WspPayReqBO;
import com.evberia.pay.comb.bo.WspPayRspBO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PmcWspPayCombServiceImpl implements PmcWspPayCombService {
	private final Logger logger = LoggerFactory.getLogger(getClass());
	/**
	 * Read once when the instance is built, so a later change to the logger level does not switch
	 * debugLog or the stack-trace printing on or off.
	 */
	private final boolean isDebug = logger.isDebugEnabled();
	@Autowired
	private CreatePorderService createPorderService;
	@Autowired
	private WXJsapiPayBusiService wxJsapiPayBusiService;
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	
	@Override
	public WspPayRspBO wspPay(WspPayReqBO wspPayReqBO) {
		debugLog("微信小程序或微信公众号支付下单请求参数：{}",wspPayReqBO);
		try {
			// 入参校验
			checkReqData(wspPayReqBO);
			
			// 创建订单
			String orderId=this.createOrder(wspPayReqBO);
			
			// 微信统一下单
			WspPayRspBO wspPayRspBO=this.payUnifiedOrder(wspPayReqBO, orderId);
			
			debugLog("微信小程序或微信公众号支付下单响应参数：{}",wspPayRspBO);
			return wspPayRspBO;
		} catch (Exception e) {
			if(isDebug) e.printStackTrace();
			// Every exception, including the ResourceExceptions from the checks below, is
			// rewrapped with code RSP_CODE_PARA_NOT_NULL, so callers cannot tell a validation
			// error from a service failure by code.
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","微信小程序或微信公众号支付下单异常："+e.getMessage());
		}
	}
	
	/**
	 * 微信统一下单
	 * @param reqBO
	 * @param orderId
	 */
	private WspPayRspBO payUnifiedOrder(WspPayReqBO reqBO,String orderId)throws Exception {
		WspPayRspBO wspPayRspBO=new WspPayRspBO();
		// 查询商户支付参数属性
		Map<String, Object> payParaMap=this.queryPayPara(reqBO.getMerchantId(),reqBO.getReqWay());
		
		WXJsapiPayBusiReqBO wxJsapiPayBusiReqBO=new WXJsapiPayBusiReqBO();
		wxJsapiPayBusiReqBO.setOrderId(orderId);
		wxJsapiPayBusiReqBO.setMerchantId(reqBO.getMerchantId());
		wxJsapiPayBusiReqBO.setTotalFee(new BigDecimal(reqBO.getRealFee()));
		wxJsapiPayBusiReqBO.setOpenid(reqBO.getOpenId());
		wxJsapiPayBusiReqBO.setParamMap(payParaMap);
		WXJsapiPayBusiRspBO wxJsapiPayBusiRspBO=wxJsapiPayBusiService.dealWxJsapiPay(wxJsapiPayBusiReqBO);
		wspPayRspBO.setRspCode(wxJsapiPayBusiRspBO.getRspCode());
		wspPayRspBO.setRspName(wxJsapiPayBusiRspBO.getRspName());
		// A failed JSAPI call is not thrown. The response carries only rspCode and rspName with no
		// signing fields, so callers must check rspCode for "0000" before using it.
		if(!"0000".equals(wxJsapiPayBusiRspBO.getRspCode())) {
			return wspPayRspBO;
		}
		// These five values come from the JSAPI service and are what the client passes to start
		// the WeChat payment.
		wspPayRspBO.setTimeStamp(wxJsapiPayBusiRspBO.getTimeStamp());
		wspPayRspBO.setNonceStr(wxJsapiPayBusiRspBO.getNonceStr());
		wspPayRspBO.setPackageBody(wxJsapiPayBusiRspBO.getPackage_());
		wspPayRspBO.setSignType(wxJsapiPayBusiRspBO.getSignType());
		wspPayRspBO.setPaySign(wxJsapiPayBusiRspBO.getPaySign());
		
		// Echoes caller-supplied identifiers back so the client can match the response to its
		// request.
		wspPayRspBO.setBusiId(reqBO.getBusiId());
		wspPayRspBO.setOutOrderId(reqBO.getOutOrderId());
		wspPayRspBO.setMerchantId(reqBO.getMerchantId());
		wspPayRspBO.setRemark(reqBO.getRemark());
		wspPayRspBO.setOrderAttrValue1(reqBO.getOrderAttrValue1());
		wspPayRspBO.setOrderAttrValue2(reqBO.getOrderAttrValue2());
		wspPayRspBO.setOrderAttrValue3(reqBO.getOrderAttrValue3());
		return wspPayRspBO;
	}
	
	/**
	 * 查询商户支付参数属性
	 * @param merchantId
	 * @param reqWay
	 * @return
	 */
	@SuppressWarnings("null")
	private Map<String, Object> queryPayPara(String merchantId,String reqWay) {
		String payMethod= null;
		// Maps reqWay to the stored payMethod: "4" gives "14" and "5" gives "15". Any other value
		// leaves payMethod null and is rejected just below.
		if("4".equals(reqWay)) {
			payMethod="14";
		}
		if("5".equals(reqWay)) {
			payMethod="15";
		}
		if(null==payMethod) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","不支持的【"+reqWay+"】请求方式");
		}
		QueryCashierInfoPayParaAttrReqBo paraReqBO=new QueryCashierInfoPayParaAttrReqBo();
		paraReqBO.setMerchantId(merchantId);
		paraReqBO.setPayMethod(payMethod);
		QueryCashierInfoPayParaAttrRspBo paraRspBO=queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReqBO);
		if(paraRspBO==null|| !("0000".equals(paraRspBO.getRspCode()))) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR","根据商户号【"+merchantId+"】查询支付参数配置失败！");
		}
		if (paraRspBO.getInfoPayParaAttrList() == null || paraRspBO.getInfoPayParaAttrList().size() < 1) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR","根据商户号【"+merchantId+"】查询无支付参数配置！");
		}
		// Only the appid, mchid and signkey attributes are kept and all others are dropped. If an
		// attribute code repeats, the later entry overwrites the earlier one.
		Map<String, Object> paramMap = new HashMap<String, Object>(4);
		for (PayParaInfoAttrBo para : paraRspBO.getInfoPayParaAttrList()) {
			if ("appid".equals(para.getAttrCode())) {
				paramMap.put("appid", para.getAttrValue());
			}
			if ("mchid".equals(para.getAttrCode())) {
				paramMap.put("mchid", para.getAttrValue());
			}
			if ("signkey".equals(para.getAttrCode())) {
				paramMap.put("signkey", para.getAttrValue());
			}
		}
		return paramMap;
	}

	/**
	 * 创建支付订单
	 * @param reqBO
	 */
	private String createOrder(WspPayReqBO reqBO) {
		CreatePorderReqBo createPorderReqBo=new CreatePorderReqBo();
		Map<String, Object> contentMap = new HashMap<String, Object>(16);
		// Replaces the empty map just built. The whole request is serialised to JSON and parsed
		// back, so every request property becomes an order content entry.
		contentMap=JSONObject.parseObject(JSON.toJSONString(reqBO),Map.class);
		// Put after the copy, so orderType is always "01" even if the request carried its own
		// orderType property.
		contentMap.put("orderType", "01");
		createPorderReqBo.setBusiId(reqBO.getBusiId());
		createPorderReqBo.setIp("127.0.0.1");
		createPorderReqBo.setContentMap(contentMap);
		CreatePorderRspBo rspBO=createPorderService.createPorder(createPorderReqBo);
		// Any result other than "0000" aborts before the WeChat call, so no payment is attempted
		// without a stored order.
		if(!"0000".equals(rspBO.getRspCode())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","支付中心订单生成异常");
		}
		return rspBO.getOrderId();
	}

	/**
	 * 微信接口数据校验
	 * @param wspPayReqBO
	 */
	private void checkReqData(WspPayReqBO wspPayReqBO) {
		if (null==wspPayReqBO) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "请求参数不能为空");
		}
		// Only "4" and "5" pass; a null reqWay is rejected here as well.
		if(!("4".equals(wspPayReqBO.getReqWay())|| "5".equals(wspPayReqBO.getReqWay()))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "不支持的【"+wspPayReqBO.getReqWay()+"】请求方式");
		}
	}

	private void debugLog(String s, Object o) {
		// Skips the debug call when debug was off at construction time.
		if(isDebug)
			logger.debug(s,o);
	}
}

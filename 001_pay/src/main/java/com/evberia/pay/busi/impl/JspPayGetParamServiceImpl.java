/*
 * Returns a merchant's app parameters for the page flow. It queries the payment-parameter
 * configuration for the merchant with pay method "14", collects the attributes into a map, and
 * fills appId, appsecret, the configured authorizeUrl and the echoed orderId. A null request or
 * empty merchant id throws ResourceException to the caller; later failures become a "8888"
 * response.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.busi.JspPayGetParamService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.bo.JspPayGetParamReqBo;
import com.evberia.pay.busi.bo.JspPayGetParamRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @describe JspPayGetParamService接口的实现
 */
public class JspPayGetParamServiceImpl implements JspPayGetParamService {
	private static final Logger log = LoggerFactory.getLogger(JspPayGetParamServiceImpl.class);
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

	/**
	 * Validation runs outside the try, so those two cases throw, while configuration or extraction
	 * failures are caught and reported in the response.
	 */
	@Override
	public JspPayGetParamRspBo getJspPayParam(JspPayGetParamReqBo jspPayGetParamReqBo) {
		if (jspPayGetParamReqBo == null){
			log.info(" 查询公众号参数 不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","查询公众号参数 不能为空");

		}
		if (StringUtils.isEmpty(jspPayGetParamReqBo.getMerchant_id())) {
			log.info(" 查询公众号参数 商户ID不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询公众号参数 商户ID不能为空");
		}
		JspPayGetParamRspBo jspPayGetParamRspBo = new JspPayGetParamRspBo();
		try {
			//1.根据商户号和支付方式查询对应的参数信息
			QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
			String merchant_id = jspPayGetParamReqBo.getMerchant_id();
			paraReq.setMerchantId(jspPayGetParamReqBo.getMerchant_id());
			// Pay method is fixed at "14", the same value the openid service uses for its qrId
			// branch.
			paraReq.setPayMethod("14");
			QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
			if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
			}
			if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
			}

			//2.获取appid,appsecret等
			Map<String, Object> paramMap = this.getParamMap(paraInfo);

			// If the configuration lacks appid or appsecret, get returns null and toString throws
			// a NullPointerException. The catch then reports "8888" with that exception's message.
			jspPayGetParamRspBo.setAppId(paramMap.get("appid").toString());
			jspPayGetParamRspBo.setAppsecret(paramMap.get("appsecret").toString());
			jspPayGetParamRspBo.setAuthorizeUrl(payPropertiesVo.getAuthorizeUrl());
			// orderId plays no part in the lookup; it is only passed back to the caller.
			jspPayGetParamRspBo.setOrderId(jspPayGetParamReqBo.getOrderId());
			jspPayGetParamRspBo.setRspCode("0000");
			jspPayGetParamRspBo.setRspName("参数获取成功");
		} catch (Exception e) {
			e.printStackTrace();
			log.info("查询公众号参数失败：" + e.getMessage());
			jspPayGetParamRspBo.setRspCode("8888");
			jspPayGetParamRspBo.setRspName("参数获取失败：" + e.getMessage());
		}
		return jspPayGetParamRspBo;
	}

	/**
	 * 从参数配置中获取appid、appsecret等值
	 * @param paraInfo 参数配置列表
	 * @return 支付参数
	 */
	private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
		// Six known attribute codes are kept, other codes are ignored, and a repeated code keeps
		// its last value. Of these, the caller reads only "appid" and "appsecret".
		Map<String, Object> paramMap = new HashMap<>();
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			if ("appid".equals(para.getAttrCode())) {
				paramMap.put("appid", para.getAttrValue());
			} else if ("mchid".equals(para.getAttrCode())) {
				paramMap.put("mchid", para.getAttrValue());
			} else if ("signkey".equals(para.getAttrCode())) {
				paramMap.put("signkey", para.getAttrValue());
			} else if ("certname".equals(para.getAttrCode())) {
				paramMap.put("certname", para.getAttrValue());
			} else if ("certpassword".equals(para.getAttrCode())) {
				paramMap.put("certpassword", para.getAttrValue());
			} else if ("appsecret".equals(para.getAttrCode())) {
				paramMap.put("appsecret", para.getAttrValue());
			}
		}
		return paramMap;
	}
}

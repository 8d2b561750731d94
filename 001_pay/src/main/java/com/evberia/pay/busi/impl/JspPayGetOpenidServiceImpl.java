/*
 * Resolves openids for a request that carries authorization codes: it picks an appid and appsecret
 * either from a merchant QR record or from a merchant's payment-parameter configuration, then
 * exchanges each code for an openid. getJspOpenid checks the input and takes one of two branches.
 * The qrId branch needs redPackCode and fills both redPackOpenId and openid; the orderId branch
 * needs payMethod and fills only openid. queryPayParaAttr finds the merchant (through the order
 * when merchant or pay method is empty), and getParams pulls appid and appsecret from the returned
 * attribute list. Each exchange uses getOpenIdAbility when the abilitySwitch property is "1" and
 * getOpenIdHttp when it is "0"; helper failures surface as ResourceException, which getJspOpenid
 * turns into a "8888" response.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.JspPayGetOpenidService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.bo.JspPayGetOpenidReqBo;
import com.evberia.pay.busi.bo.JspPayGetOpenidRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.dao.InfoMerchantQrMapper;
import com.evberia.pay.dao.po.InfoMerchantQrPO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @describe JspPayGetOpenidService的实现
 */
public class JspPayGetOpenidServiceImpl implements JspPayGetOpenidService {
	private static final Logger log = LoggerFactory.getLogger(JspPayGetOpenidServiceImpl.class);

	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private InfoMerchantQrMapper infoMerchantQrMapper;
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

	/**
	 * Returns a response rather than throwing. Validation failures and any exception give rspCode
	 * "8888" with a message; success gives "0000" with both openids, either of which may be empty.
	 */
	@Override
	public JspPayGetOpenidRspBo getJspOpenid(JspPayGetOpenidReqBo req) {
		JspPayGetOpenidRspBo rsp = new JspPayGetOpenidRspBo();
		// Holds the appId and appsecret for the exchange in progress. In the qrId branch the QR
		// record's credentials are replaced by the merchant configuration's credentials before the
		// second exchange.
		JspPayGetOpenidReqBo getOpenidReq = new JspPayGetOpenidReqBo();
		// Both openids start empty. If abilitySwitch is neither "1" nor "0", no exchange runs and
		// the response still reports "0000" with empty values.
		String openid = "";
		String redPackOpenId = "";
		try {
			if (StringUtils.isEmpty(req.getCode())) {
				rsp.setRspCode("8888");
				rsp.setRspName("入参【code】不能为空");
				return rsp;
			}
			if (StringUtils.isEmpty(req.getQrId()) && StringUtils.isEmpty(req.getOrderId())) {
				rsp.setRspCode("8888");
				rsp.setRspName("入参【qrId】、【orderId】不能同时为空");
				return rsp;
			}
			// qrId takes precedence: when both qrId and orderId are given, the orderId branch is
			// skipped and payMethod is not required.
			if (!StringUtils.isEmpty(req.getQrId())) {
				if (StringUtils.isEmpty(req.getRedPackCode())) {
					rsp.setRspCode("8888");
					rsp.setRspName("入参【redPackCode】不能为空");
					return rsp;
				}
				// Long.valueOf throws NumberFormatException for a non-numeric qrId; the catch
				// below reports it as "8888".
				InfoMerchantQrPO infoMerchantQrPO = infoMerchantQrMapper
						.getModelById(Long.valueOf(req.getQrId()));
				if (infoMerchantQrPO == null) {
					rsp.setRspCode("8888");
					rsp.setRspName("根据【qrId】=" + req.getQrId() + "查询不到公众号id和密钥");
					return rsp;
				}

				// The red-pack code is exchanged with the QR record's own app credentials, not
				// with the merchant payment configuration.
				getOpenidReq.setAppId(infoMerchantQrPO.getWxAppId());
				getOpenidReq.setAppsecret(infoMerchantQrPO.getWxAppSecret());
				//红包授权的code
				if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
					redPackOpenId = this.getOpenIdAbility(getOpenidReq.getAppId(), getOpenidReq.getAppsecret(), req.getRedPackCode());
				} else if ("0".equals(payPropertiesVo.getAbilitySwitch())) {
					redPackOpenId = this.getOpenIdHttp(getOpenidReq.getAppId(), getOpenidReq.getAppsecret(), req.getRedPackCode());
				}
				// When code equals redPackCode, the red-pack openid is reused and no second
				// exchange is made. Otherwise the credentials come from the merchant's
				// configuration for pay method "14". Because merchantId and payMethod are both
				// passed non-empty, queryPayParaAttr does not look up the order here.
				if (!req.getCode().equals(req.getRedPackCode())) {
					//授权的code
					getOpenidReq = queryPayParaAttr(req, String.valueOf(infoMerchantQrPO.getMerchantId()), "14");
					if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
						openid = this.getOpenIdAbility(getOpenidReq.getAppId(), getOpenidReq.getAppsecret(), req.getCode());
					} else if ("0".equals(payPropertiesVo.getAbilitySwitch())) {
						openid = this.getOpenIdHttp(getOpenidReq.getAppId(), getOpenidReq.getAppsecret(), req.getCode());
					}
				} else {
					openid = redPackOpenId;
				}
			}	else if (!StringUtils.isEmpty(req.getOrderId())) {
				if (StringUtils.isEmpty(req.getPayMethod())) {
					rsp.setRspCode("8888");
					rsp.setRspName("入参【payMethod】不能为空");
					return rsp;
				}
				// Passing empty merchant id and pay method makes queryPayParaAttr load the order
				// by orderId and use the request's payMethod.
				getOpenidReq = queryPayParaAttr(req, "","");

				if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
					openid = this.getOpenIdAbility(getOpenidReq.getAppId(), getOpenidReq.getAppsecret(), req.getCode());
				} else if ("0".equals(payPropertiesVo.getAbilitySwitch())) {
					openid = this.getOpenIdHttp(getOpenidReq.getAppId(), getOpenidReq.getAppsecret(), req.getCode());
				}
			}
		} catch (Exception e) {
			// Any failure, including a ResourceException from the helpers, discards openids
			// obtained earlier and returns "8888" with the exception message.
			log.info("获取公众号openid异常：" + e.getMessage());
			e.printStackTrace();
			rsp.setRspCode("8888");
			rsp.setRspName(e.getMessage());
			return rsp;
		}
		rsp.setRspCode("0000");
		rsp.setRspName("成功");
		rsp.setOpenid(openid);
		rsp.setRedPackOpenId(redPackOpenId);
		return rsp;
	}

	/**
	 * 根据商户号、支付方式查询公众号appid、appsecret
	 * @param req
	 * @param merchantId
	 * @param payMethod
	 * @return
	 * @throws Exception
	 */
	private JspPayGetOpenidReqBo queryPayParaAttr(JspPayGetOpenidReqBo req, String merchantId, String payMethod) throws Exception {
		// If either argument is empty, both are replaced: merchantId comes from the order and
		// payMethod from the request. For example, ("", "") leads to an order lookup, while
		// ("123", "14") skips it.
		if (StringUtils.isEmpty(merchantId) || StringUtils.isEmpty(payMethod)) {
			PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
			if (orderInfo == null) {
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取appid根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
			}
			merchantId = String.valueOf(orderInfo.getMerchantId());
			if (StringUtils.isEmpty(merchantId)) {
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取appid根据订单id【ORDER_ID=" + req.getOrderId() + "】查询到订单信息中无商户号！");
			}
			payMethod = req.getPayMethod();
		}

		QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
		paraReq.setMerchantId(String.valueOf(merchantId));
		paraReq.setPayMethod(payMethod);
		QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
		// The configuration is accepted only when rspCode is "0000" and the attribute list is
		// non-empty; otherwise a ResourceException propagates to the caller.
		if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid根据商户号【"+merchantId+"】查询支付参数配置失败！");
		}
		if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid根据商户号【"+merchantId+"】查询无支付参数配置！");
		}
		return this.getParams(paraInfo);
	}

	/**
	 * 解析支付参数配置中的appid、appsecret
	 * @param paraInfo
	 * @return
	 */
	private JspPayGetOpenidReqBo getParams(QueryCashierInfoPayParaAttrRspBo paraInfo) {
		// Only "appid" and "appsecret" attributes are read. If a code repeats, the last value
		// wins; a missing code leaves that field null.
		JspPayGetOpenidReqBo getOpenidReq = new JspPayGetOpenidReqBo();
		for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
			if ("appid".equals(para.getAttrCode())) {
				getOpenidReq.setAppId(para.getAttrValue());
			} else if ("appsecret".equals(para.getAttrCode())) {
				getOpenidReq.setAppsecret(para.getAttrValue());
			}
		}
		return getOpenidReq;
	}

	/**
	 * 根据授权code获取openid
	 * @param appid
	 * @param secret
	 * @param code
	 * @return
	 */
	private String getOpenIdHttp(String appid, String secret, String code) {
		log.info("获取openid入参：appid=" + appid + ",code=" + code);
		JspPayGetOpenidRspBo rsp = new JspPayGetOpenidRspBo();
		try {
			// The query string starts as "?&appid=..."; appid, secret and code are concatenated as
			// given.
			StringBuffer url = new StringBuffer(payPropertiesVo.getAccessTokenUrl() + "?");
			url.append("&appid=").append(appid).append("&secret=").append(secret).append("&code=").append(code).append("&grant_type=authorization_code" );
			// The client is closed by try-with-resources once the response has been read or an
			// exception is thrown.
			try (CloseableHttpClient client = HttpClients.createDefault()) {
			HttpGet reqGet = new HttpGet(url.toString());
			HttpResponse response = client.execute(reqGet);
			// Only HTTP 200 is parsed. A 200 body without an openid throws with the body's errmsg
			// as the message.
			if (response.getStatusLine().getStatusCode() == 200) {
				HttpEntity entity = response.getEntity();
				String result = EntityUtils.toString(entity, "UTF-8");
				JSONObject jsonObject = JSONObject.parseObject(result);
				String openId = jsonObject.getString("openid");
				log.info("获取openid结果：" + result);
				log.info("openid=" +openId);
				if (StringUtils.isEmpty(openId)) {
					String errmsg = jsonObject.getString("errmsg");
					throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", errmsg);
				}
				return openId;
			} else {
				log.info("获取openid失败！状态码为：" + response.getStatusLine().getStatusCode());
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid失败！状态码为："
						+ response.getStatusLine().getStatusCode());
			}
			}
		} catch (Exception e) {
			// Every failure, including the ResourceExceptions thrown above, is rewrapped with the
			// prefix "获取openid异常：", so those messages reach the caller nested.
			log.info("获取openid异常：" + e.getMessage());
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid异常：" + e.getMessage());
		}
	}

	/**
	 * 通过调用能力平台接口获取openid
	 * @param appid
	 * @param secret
	 * @param code
	 * @return
	 * @throws Exception
	 */
	private String getOpenIdAbility(String appid, String secret, String code) throws Exception {
		// The request body has the shape {"GET_ACCESS_TOKEN_REQ": {CODE, APP_ID, SECRET,
		// GRANT_TYPE}}, sent to the configured abilityAccessTokenUrl.
		JSONObject body = new JSONObject();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("CODE", code);
		bodyInfo.put("APP_ID", appid);
		bodyInfo.put("SECRET", secret);
		bodyInfo.put("GRANT_TYPE", "authorization_code");
		body.put("GET_ACCESS_TOKEN_REQ", bodyInfo);
		log.info("获取openid调用能力平台入参:appid=" + appid + ",code=" + code);
		String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityAccessTokenUrl(), body);
		log.info("获取openid调用能力平台返回:"+resultStr);
		// The response is checked in order: non-empty text, a UNI_BSS_HEAD node, a RESP_CODE of
		// "00000", then UNI_BSS_BODY.GET_ACCESS_TOKEN_RSP, no errcode, and a non-empty openid. The
		// first failed check throws.
		if (StringUtils.isEmpty(resultStr)) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid通过能力平台返回内容为空");
		}
		JSONObject resultObj = JSONObject.parseObject(resultStr);
		JSONObject rspHeadInfo = resultObj.getJSONObject("UNI_BSS_HEAD");
		if (rspHeadInfo == null) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid通过能力平台返回【UNI_BSS_HEAD】节点为空");
		}

		String rsp_code = rspHeadInfo.getString("RESP_CODE");
		if (rsp_code == null) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid通过能力平台返回头部中的响应编码【RESP_CODE】节点为空");
		}
		// This platform's success code is "00000" (five zeros), unlike the "0000" used by the
		// configuration service.
		if (!"00000".equals(rsp_code)) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR",
					rspHeadInfo.getString("RESP_DESC"));
		}

		JSONObject rspBodyInfo = resultObj.getJSONObject("UNI_BSS_BODY");
		if (rspBodyInfo == null) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid通过能力平台返回【UNI_BSS_BODY】节点为空");
		}

		JSONObject infoDetail = rspBodyInfo.getJSONObject("GET_ACCESS_TOKEN_RSP");
		if (infoDetail == null) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid通过能力平台返回【GET_ACCESS_TOKEN_RSP】节点为空");
		}
		String errcode = infoDetail.getString("errcode");
		String errmsg = infoDetail.getString("errmsg");
		// Any non-empty errcode fails the call even if an openid is also present; the message is
		// errmsg, which may be null.
		if (!StringUtils.isEmpty(errcode)) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", errmsg);
		}
		String openid = infoDetail.getString("openid");
		if (StringUtils.isEmpty(openid)) {
			throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "获取openid通过能力平台没有返回openid");
		}
		return openid;
	}
}

/*
 * Closes a WeChat Pay order, either through an ability-platform gateway or by calling WXPay
 * directly. The payPropertiesVo abilitySwitch value selects the route. createWXCloseOrder
 * validates the request and builds a CloseOrderReqData from the appid, mchid, signkey and subMchId
 * entries of the request's parameter map and the pay order id. It then hands that to one of the
 * two private senders. Both senders turn the remote result into a WXCloseOrderRspBO: "0000" means
 * success and "8888" means failure, with known WeChat error codes mapped to fixed messages. Every
 * exception is caught at the top and returned as an "8888" response, so callers read the code
 * rather than catching exceptions.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.busi.WXCloseOrderService;
import com.evberia.pay.busi.bo.WXCloseOrderReqBO;
import com.evberia.pay.busi.bo.WXCloseOrderRspBO;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.CloseOrderReqData;
import com.evberia.pay.wx.model.CloseOrderRspData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class WXCloseOrderServiceImpl implements WXCloseOrderService{

	private static final Logger logger = LoggerFactory.getLogger(WXCloseOrderServiceImpl.class);

	@Autowired
	private PayPropertiesVo payPropertiesVo;

	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	
	@Override
	public WXCloseOrderRspBO createWXCloseOrder(WXCloseOrderReqBO req) throws Exception{
		WXCloseOrderRspBO rsp = new WXCloseOrderRspBO();
		// Validation sits inside the try, so a ResourceException from checkInputParas, or a
		// ClassCastException from a non-String map value, comes back as an "8888" response whose
		// name contains the exception text.
		try {
			checkInputParas(req);
			String appid = (String)req.getParamMap().get("appid");
			String mchid = (String)req.getParamMap().get("mchid");
			String key = (String)req.getParamMap().get("signkey");
			String sub_mch_id=(String)req.getParamMap().get("subMchId");
			CloseOrderReqData closeOrderReqData = new CloseOrderReqData(appid, mchid, key, "", sub_mch_id, req.getPayOrderId());
			// "1" routes through the ability platform and "0" calls WeChat directly.
			if("1".equals(payPropertiesVo.getAbilitySwitch())){
				rsp = closeWxOrderByAbility(closeOrderReqData);
			}else if("0".equals(payPropertiesVo.getAbilitySwitch())){
				rsp = closeWxOrderByWxApi(closeOrderReqData);
			}
			return rsp;
		}catch (Exception e) {
    		rsp.setRspCode("8888");
    		rsp.setRspName("关闭微信订单业务服务异常：" + e);
    		return rsp;
    	}
	}

	/**
	 * Wraps the order fields under CLOSE_ORDER_REQ, posts them to the configured ability
	 * close-order URL, and reads the CLOSE_ORDER_RSP part of the reply.
	 */
	private WXCloseOrderRspBO closeWxOrderByAbility(CloseOrderReqData closeOrderReqData) throws Exception{
		WXCloseOrderRspBO rsp = new WXCloseOrderRspBO();
		JSONObject body = new JSONObject();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("APP_ID",closeOrderReqData.getAppid());
		bodyInfo.put("MCH_ID",closeOrderReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID",closeOrderReqData.getSub_mch_id());
		bodyInfo.put("OUT_TRADE_NO", closeOrderReqData.getOut_trade_no());
		bodyInfo.put("NONCE_STR", closeOrderReqData.getNonce_str());
		bodyInfo.put("SIGN", closeOrderReqData.getSign());
		body.put("CLOSE_ORDER_REQ", bodyInfo);
		String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxCloseOrderUrl(), body);
		System.out.println(resultStr);
		ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "CLOSE_ORDER_RSP");
		JSONObject bodyJosonInfo = parseInfo.getJsonInfo();
		// Without a body there is no ERR_CODE to inspect, so the gateway's own code and message
		// are passed through.
		if(bodyJosonInfo == null){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		}
		String err_code = bodyJosonInfo.getString("ERR_CODE");
		// Success needs both a gateway code of "0000" and an empty ERR_CODE. A reply with code
		// "0000" and ERR_CODE "ORDERPAID" skips this branch and reaches the ORDERPAID mapping
		// below.
		if("0000".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)){
			//校验签名是否正确
			if(!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), closeOrderReqData.getKey())){
				rsp.setRspCode("8888");
				rsp.setRspName("校验查询订单api返回签名失败");
				return rsp;
			}
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			return rsp;
		}else if("8888".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		}else if("ORDERPAID".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("订单已支付，不能发起关单");
			return rsp;
		}else if("SYSTEMERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("关闭订单，微信返回系统错误");
			return rsp;
		}else if("ORDERCLOSED".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("订单已关闭，无法重复关闭");
			return rsp;
		}else if("SIGNERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查签名参数和方法是否都符合签名算法要求");
			return rsp;
		}else if("REQUIRE_POST_METHOD".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查请求参数是否通过post方法提交");
			return rsp;
		}else if("XML_FORMAT_ERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查XML参数格式是否正确");
			return rsp;
		}
		// Covers ERR_CODE values not mapped above, and gateway codes other than "0000" or "8888"
		// with an empty ERR_CODE; the gateway code and message are returned unchanged.
		rsp.setRspCode(parseInfo.getRsp_code());
		rsp.setRspName(parseInfo.getRsp_msg());
		return rsp;
	}

	/**
	 * Sends the request through WXPay and reads the two-level WeChat result: return_code, then
	 * result_code.
	 */
	private WXCloseOrderRspBO closeWxOrderByWxApi(CloseOrderReqData closeOrderReqData) throws Exception{
		WXCloseOrderRspBO rsp = new WXCloseOrderRspBO();
		CloseOrderRspData closeOrderRspData = WXPay.requestCloseOrderService(closeOrderReqData);
		logger.info("关闭订单微信返回："+closeOrderRspData.toString());
		// A return_code other than SUCCESS is reported with return_msg, before result_code or
		// err_code are read.
		if(!"SUCCESS".equals(closeOrderRspData.getReturn_code())){
			rsp.setRspCode("8888");
			rsp.setRspName(closeOrderRspData.getReturn_msg());
			return rsp;
		}
		if("SUCCESS".equals(closeOrderRspData.getResult_code())){
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			return rsp;
		}
		// Reached only when the call came back but result_code is not SUCCESS, so err_code gives
		// the business reason.
		String err_code = closeOrderRspData.getErr_code();
		if("ORDERPAID".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("订单已支付，不能发起关单");
			return rsp;
		}else if("SYSTEMERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("关闭订单，微信返回系统错误");
			return rsp;
		}else if("ORDERCLOSED".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("订单已关闭，无法重复关闭");
			return rsp;
		}else if("SIGNERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查签名参数和方法是否都符合签名算法要求");
			return rsp;
		}else if("REQUIRE_POST_METHOD".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查请求参数是否通过post方法提交");
			return rsp;
		}else if("XML_FORMAT_ERROR".equals(err_code)){
			rsp.setRspCode("8888");
			rsp.setRspName("请检查XML参数格式是否正确");
			return rsp;
		}
		// Any other err_code is reported with WeChat's own err_code_des text.
		rsp.setRspCode("8888");
		rsp.setRspName(closeOrderRspData.getErr_code_des());
		return rsp;
	}

	/**
	 * Spring's StringUtils.isEmpty(Object) treats null and "" as empty. An empty paramMap
	 * therefore passes the map check, then fails on the missing appid.
	 */
	private void checkInputParas(WXCloseOrderReqBO req){
		if(StringUtils.isEmpty(req.getOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭微信订单业务服务入参订单编号【orderId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getPayOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭微信订单业务服务入参【payOrderId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭微信订单业务服务入参参数MAP【paramMap】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("appid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭微信订单业务服务入参参数MAP中没有应用id【appid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("mchid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭微信订单业务服务入参参数MAP没有商户号【mchid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("signkey"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭微信订单业务服务入参参数MAP中没有签名密钥【signkey】！");
		}
	}
}

/*
 * Starts a WeChat H5 (MWEB) payment and returns the URL that opens it. dealWxH5Pay validates the
 * request through checkInputParas and reads appid, mchid, signkey and the optional subMchId from
 * the param map. It builds a scene_info JSON string of the form {"h5_info":{...}} and sends these
 * values, with the total fee, order id and merchant id, to WXUnifiedOrderService. A non-"0000"
 * result is passed back unchanged, and an empty mweb_url gives 8888. Any exception, including a
 * validation failure, is caught and returned as 8888 with its message.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.busi.WXH5PayBusiService;
import com.evberia.pay.busi.WXUnifiedOrderService;
import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.busi.bo.WXH5PayBusiReqBO;
import com.evberia.pay.busi.bo.WXH5PayBusiRspBO;
import com.evberia.pay.busi.bo.WXUnifiedOrderReqBO;
import com.ohaotian.base.common.exception.ResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class WXH5PayBusiServiceImpl implements WXH5PayBusiService {
	
	private static final Logger log = LoggerFactory.getLogger(WXH5PayBusiServiceImpl.class);
	
	@Autowired
	private WXUnifiedOrderService wXUnifiedOrderService;
	
	@Override
	public WXH5PayBusiRspBO dealWxH5Pay(WXH5PayBusiReqBO req) throws Exception {
		WXH5PayBusiRspBO rsp = new WXH5PayBusiRspBO();
		try {
			// ResourceException thrown by validation is not passed to the caller; the catch below
			// turns it into an 8888 response.
			checkInputParas(req);
			//基础参数
			String appid = (String) req.getParamMap().get("appid");
			String mchid = (String) req.getParamMap().get("mchid");
			String key = (String) req.getParamMap().get("signkey");
			// subMchId is not validated and may be null.
			String subMchId = (String) req.getParamMap().get("subMchId");
			String trade_type = "MWEB";
			
			/*******************************
			电商H5支付
			*******************************/
			JSONObject h5_info = new JSONObject();	  // h5_infos
			JSONObject jsonInfo = new JSONObject();
			// The scene values are fixed, so every request reports the same site type, URL and
			// name.
			h5_info.put("type","Wap");
			h5_info.put("wap_url", "https://pay.qq.com");
			h5_info.put("wap_name", "支付中心");
			jsonInfo.put("h5_info",h5_info);
			
			// scene_info 上报支付的场景信息
            String scene_info = jsonInfo.toJSONString();
			
            //调用统一下单接口获取预付单号信息
            WXUnifiedOrderReqBO unifiedOrderReq = new WXUnifiedOrderReqBO();
            unifiedOrderReq.setAppId(appid);
            unifiedOrderReq.setMchId(mchid);
            unifiedOrderReq.setSubMchId(subMchId);
            unifiedOrderReq.setKey(key);
            unifiedOrderReq.setTradeType(trade_type);
            unifiedOrderReq.setTotalFee(req.getTotalFee());
            unifiedOrderReq.setSceneInfo(scene_info);
            unifiedOrderReq.setOrderId(req.getOrderId());
            unifiedOrderReq.setMerchantId(req.getMerchantId());
            UnifiedOrderRspBO unifiedOrderRsp = wXUnifiedOrderService.dealUnifiedOrder(unifiedOrderReq);
			// The unified order service's code and name are passed through unchanged.
			if(!"0000".equals(unifiedOrderRsp.getRspCode())) {
				rsp.setRspCode(unifiedOrderRsp.getRspCode());
				rsp.setRspName(unifiedOrderRsp.getRspName());
				return rsp;
			}
			//微信返回的H5调起微信支付的URl
			String mweb_url = unifiedOrderRsp.getMweb_url();
			if(StringUtils.isEmpty(mweb_url)) {
				rsp.setRspCode("8888");
				rsp.setRspName("微信H5支付服务没有取到微信返回的mweb_url值");
				return rsp;
			}
			
			rsp.setMwebUrl(mweb_url);
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
		}catch(Exception e) {
			rsp.setRspCode("8888");
			rsp.setRspName("微信H5支付异常："+e.getMessage());
		}
		return rsp;
	}
	
	/**
	 * Checks run in order and the first failure throws. Spring's StringUtils.isEmpty(Object) is
	 * true only for null or "", so for the map and totalFee only null fails; an empty map is
	 * caught by the key checks below.
	 */
	private void checkInputParas(WXH5PayBusiReqBO req) {
		if(req == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参不能为空！"); 
		}
		if(StringUtils.isEmpty(req.getOrderId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参订单编号【orderId】不能为空！"); 
		}
		if(StringUtils.isEmpty(req.getMerchantId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参订单编号【merchantId】不能为空！"); 
		}
		if(StringUtils.isEmpty(req.getTotalFee())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参支付金额【totalFee】不能为空！"); 
		}
		if(StringUtils.isEmpty(req.getParamMap())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP【paramMap】不能为空！"); 
		}
		if(StringUtils.isEmpty(req.getParamMap().get("appid"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP中没有应用id【appid】！"); 
		}
		if(StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP没有商户号【mchid】！"); 
		}
		if(StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信H5支付入参参数MAP中没有签名密钥【sign_key】！"); 
		}
	}

}

/*
 * Queries the payment status of an existing order with WeChat or Alipay and returns the provider's
 * answer as a JSONObject. dealQueryPaymentStructureOrder first validates the ids and loads the
 * local order to get its merchant. It then fetches that merchant's parameters for the requested
 * payMethod and routes to the WeChat query for 10–14 or the Alipay query for 20–24. Every
 * exception is caught and reported in the returned object as rspCode "8888" with the message, so
 * the method does not throw for these failures.
 */
package com.evberia.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.AliPayQueryService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXPayOrderQueryService;
import com.evberia.pay.busi.bo.AliPayQueryReqBo;
import com.evberia.pay.busi.bo.AliPayQueryRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.WXPayOrderQueryReqBO;
import com.evberia.pay.busi.bo.WXPayOrderQueryRspBO;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.comb.QueryPaymentStructureCombService;
import com.evberia.pay.comb.bo.QueryWXPayOrderCombReqBO;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class QueryPaymentStructureCombServiceImpl implements QueryPaymentStructureCombService {
        private static final Logger log = LoggerFactory.getLogger(QueryPaymentStructureCombServiceImpl.class);
        @Autowired
        private PayOrderAtomService payOrderAtomService;
        @Autowired
        private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
        @Autowired
        private WXPayOrderQueryService wXPayOrderQueryService;
		@Autowired
		private AliPayQueryService aliPayQueryService;
        
    @SuppressWarnings("unlikely-arg-type")
	@Override
    public JSONObject dealQueryPaymentStructureOrder(QueryWXPayOrderCombReqBO req) throws Exception{
    	JSONObject rsp = new JSONObject();
    	try {
    	// 入参校验
    	checkInputParas(req);
    	
    	// 查询本地订单信息
    	PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
    	if (orderInfo == null) {
			throw  new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据订单id【"+"ORDER_ID="+req.getOrderId()+"】查询不到订单信息！");
		}
    	
    	// 判断订单是否有商户号
    	Long merchant_id = orderInfo.getMerchantId();
    	// With a Long argument, isEmpty is true only when the merchant id is null.
    	if(StringUtils.isEmpty(merchant_id)) {
    		throw  new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据订单id【"+"ORDER_ID="+req.getOrderId()+"】查询到订单信息中无商户号！");
    	}
    	
    	// 查询商户对应的支付相关参数
    	QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
    	paraReq.setMerchantId(String.valueOf(merchant_id));
    	// The caller's payMethod selects which parameter set is loaded, so it must match the
    	// provider that the routing below picks.
    	paraReq.setPayMethod(req.getPayMethod());
    	QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
    	if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
    		throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
		}
    	
    	if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
    		 throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询支付订单组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
		}
    	
    	// Unlike the payment service, every attribute is passed through under its own code, not
    	// only appid, mchid and signkey.
    	Map<String, Object> paramMap= getParamMap(paraInfo);
    	
    	// 根据支付类型路由到微信、支付宝服务分别查询
    	if("10".equals(req.getPayMethod())|| "11".equals(req.getPayMethod())|| "13".equals(req.getPayMethod())|| "12".equals(req.getPayMethod()) || "14".equals(req.getPayMethod())) {
    		// 微信
    		WXPayOrderQueryReqBO wXPayOrderQueryReq = new WXPayOrderQueryReqBO();
    		wXPayOrderQueryReq.setOrderId(req.getOrderId());
    		wXPayOrderQueryReq.setPayOrderId(req.getPayOrderId());
    		wXPayOrderQueryReq.setParamMap(paramMap);
    		WXPayOrderQueryRspBO wXPayOrderQueryRsp = wXPayOrderQueryService.createQueryWXPayOrderInfo(wXPayOrderQueryReq);
    		rsp = (JSONObject) JSONObject.toJSON(wXPayOrderQueryRsp);
    		
    	} else if("20".equals(req.getPayMethod())|| "21".equals(req.getPayMethod())|| "23".equals(req.getPayMethod())|| "22".equals(req.getPayMethod())|| "24".equals(req.getPayMethod())) {
    		// 支付宝
    		AliPayQueryReqBo aliPayQueryReqBo = new AliPayQueryReqBo();
    		// Alipay takes the order id as a long. It has already parsed once above, so this parse
    		// succeeds.
    		aliPayQueryReqBo.setOrderId(Long.parseLong(req.getOrderId()));
    		aliPayQueryReqBo.setPayOrderId(req.getPayOrderId());
    		aliPayQueryReqBo.setParamMap(paramMap);
    		AliPayQueryRspBo aliPayQueryRspBo=aliPayQueryService.dealQuery(aliPayQueryReqBo);
    		// A non-"0000" Alipay result is only logged; the response is still returned with the
    		// provider's own code.
    		if(!"0000".equals(aliPayQueryRspBo.getRspCode())) {
    			log.info("查询失败");
    		}
    		rsp = (JSONObject) JSONObject.toJSON(aliPayQueryRspBo);
    	} else if("50".equals(req.getPayMethod())) {
    		// 50：暂不处理

    	}
    	} catch (Exception e) {
			// Catches validation, lookup and provider errors alike. The error code and message are
			// written into the same object that is returned.
			rsp.put("rspCode", "8888");
			rsp.put("rspName", "查询支付订单组合服务：" + e.getMessage());
		}
    	return rsp;
    }

	/**
     * 查询支付订单组合服务入参校验
     */
    private void checkInputParas(QueryWXPayOrderCombReqBO req) {
    	if(req == null) {
    		throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付订单组合服务入参不能为空！");
    	}
    	// Both ids are required: orderId loads the local order, and payOrderId is forwarded to
    	// whichever provider is queried.
    	if(StringUtils.isEmpty(req.getOrderId())) {
    		throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付订单组合服务入参订单编号【orderId】不能为空！");
    	}
    	if(StringUtils.isEmpty(req.getPayOrderId())) {
    		throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付订单组合服务入参【payOrderId】不能为空！");
    	}

    }
    
    /**
     * 获取支付参数map
     * @param paraInfo
     * @return
     */
    private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
    	Map<String, Object> paramMap = new HashMap<String, Object>();
    	for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
    		// Keys are the attribute codes as stored; if a code repeats, the last value wins.
    		paramMap.put(para.getAttrCode(), para.getAttrValue());
		}
		return paramMap;
    }
}

/*
 * Closes a pay order. The input is checked for orderId and payOrderId, then the order and the
 * payment transaction for payOrderId are loaded. The merchant's payment parameter attributes for
 * that pay method are fetched and flattened into a map. For pay methods 11, 12 and 13, the close
 * request goes to the WX close service, and its response, converted to JSON, is returned. For
 * other pay methods, nothing is closed and an empty JSON object is returned. Any exception,
 * including the ones thrown for failed checks, becomes rspCode "8888" with the exception message.
 */
package com.evberia.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXCloseOrderService;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.WXCloseOrderReqBO;
import com.evberia.pay.busi.bo.WXCloseOrderRspBO;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.comb.PmcCloseOrderCombService;
import com.evberia.pay.comb.bo.PmcCloseOrderCombReqBO;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 关闭订单组合服务实现
 */
public class PmcCloseOrderCombServiceImpl implements PmcCloseOrderCombService {

	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	@Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
	@Autowired
	private WXCloseOrderService wXCloseOrderService;
	
	@Override
	public JSONObject dealCloseOrder(PmcCloseOrderCombReqBO pmcCloseOrderCombReqBO) {
		JSONObject rsp = new JSONObject(); 
		try{
			checkInputParas(pmcCloseOrderCombReqBO);
			// A non-numeric orderId makes Long.valueOf throw NumberFormatException, which the
			// catch below turns into "8888".
			PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(pmcCloseOrderCombReqBO.getOrderId()));
			if(orderInfo == null){
				rsp.put("rspCode", "8888"); 
				rsp.put("rspName", "关闭订单组合服务根据【orderId="+pmcCloseOrderCombReqBO.getOrderId()+"】查询不到订单信息！");
				return rsp;
			}
			//获取支付方式
			PorderPayTransAtomReqBo orderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
			orderPayTransAtomReqBo.setPayOrderId(pmcCloseOrderCombReqBO.getPayOrderId());
			PorderPayTransAtomRspBo orderPayTransAtomRspBo =  porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReqBo);
			if(orderPayTransAtomRspBo == null){
				rsp.put("rspCode", "8888"); 
				rsp.put("rspName", "关闭订单组合服务根据【payOrderId="+pmcCloseOrderCombReqBO.getPayOrderId()+"】查询不到支付请求信息！");
				return rsp;
			}
			// String.valueOf renders null ids as "null", which then goes into the parameter
			// lookup.
			String merchant_id  = String.valueOf(orderInfo.getMerchantId());
			String payMethod    = String.valueOf(orderPayTransAtomRspBo.getPayMethod());//支付方式
			//获取支付参数配置
			QueryCashierInfoPayParaAttrReqBo reqBo = new QueryCashierInfoPayParaAttrReqBo();
            reqBo.setMerchantId(merchant_id);
            reqBo.setPayMethod(payMethod);
            QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(reqBo);
            // A null reply and a non-"0000" code are treated alike. The thrown exception is caught
            // below and returned as "8888" with this message.
            if(paraInfo == null || !"0000".equals(paraInfo.getRspCode())){
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "关闭订单组合服务根据商户号【"+merchant_id+"】查询支付参数配置失败！");
            }
            if(paraInfo.getInfoPayParaAttrList()==null || paraInfo.getInfoPayParaAttrList().size()<1){
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "关闭订单组合服务根据商户号【"+merchant_id+"】查询无支付参数配置！");
            }			
            // The map is built only after the list is known to be non-empty.
            Map<String, Object> paramMap = getParamMap(paraInfo);
            
            //微信支付方式走微信关单
            if("11".equals(payMethod)
            		|| "12".equals(payMethod)
            		|| "13".equals(payMethod)){
            	WXCloseOrderReqBO wXCloseOrderReq = new WXCloseOrderReqBO();
            	wXCloseOrderReq.setPayOrderId(pmcCloseOrderCombReqBO.getPayOrderId());
            	wXCloseOrderReq.setOrderId(pmcCloseOrderCombReqBO.getOrderId());
            	wXCloseOrderReq.setParamMap(paramMap);
            	WXCloseOrderRspBO wXCloseOrderRsp = wXCloseOrderService.createWXCloseOrder(wXCloseOrderReq);
            	// The WX response replaces rsp wholesale, so the returned keys mirror that
            	// response object's properties.
            	rsp = (JSONObject)JSONObject.toJSON(wXCloseOrderRsp);
            }
		}catch(Exception e){
			rsp.put("rspCode", "8888"); 
			rsp.put("rspName", "关闭订单组合服务异常："+e.getMessage());
			return rsp;
		}
		
		return rsp;
	}
	
	/**
	 * 验证入参
	 * @param pmcCloseOrderCombReqBO
	 */
	private void checkInputParas(PmcCloseOrderCombReqBO pmcCloseOrderCombReqBO){
		// Each failed check throws, and the caller's catch turns the message into an "8888"
		// response.
		if(pmcCloseOrderCombReqBO == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭订单组合服务入参不能为空！");
		}
		// isEmpty rejects null and "", but a whitespace-only id passes and fails later when parsed
		// as a number.
		if(StringUtils.isEmpty(pmcCloseOrderCombReqBO.getOrderId()) ){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭订单组合服务入参【orderId】不能为空！");
		}
		if(StringUtils.isEmpty(pmcCloseOrderCombReqBO.getPayOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "关闭订单组合服务入参【payOrderId】不能为空！");
		}		
	}
	
    /**
     * 获取支付参数
     * @param paraInfo
     * @return
     */
    private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo){
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // Attributes with the same code overwrite one another, so the last one in list order wins.
        for(PayParaInfoAttrBo para:paraInfo.getInfoPayParaAttrList()){
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }
}

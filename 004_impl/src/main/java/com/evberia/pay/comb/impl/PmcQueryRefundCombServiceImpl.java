/*
 * Answers a refund-status query: queryRefund maps outRefundNo to a main order id, loads the order
 * and, if it points to a refund order in status B10, returns SUCCESS at once. Otherwise it
 * requires exactly one pay record in status A10, loads the merchant's payment parameters for that
 * record's pay method into a map with getParamMap, and for pay methods "10" and "11" queries the
 * refund status through WXRefundQueryBusiService. Each failure, whether checked or thrown, ends as
 * a JSONObject with rspCode "8888".
 */
package com.evberia.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.PorderRefundTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXRefundQueryBusiService;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.WXRefundQueryBusiReqBO;
import com.evberia.pay.busi.bo.WXRefundQueryBusiRspBO;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.comb.PmcQueryRefundCombService;
import com.evberia.pay.comb.bo.PmcQueryRefundCombReqBO;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcQueryRefundCombServiceImpl implements PmcQueryRefundCombService {



    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private WXRefundQueryBusiService wXRefundQueryBusiService;

    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;


    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Override
    public JSONObject queryRefund(PmcQueryRefundCombReqBO req) {
        JSONObject rsp = new JSONObject();
        try {
            // checkInputParas throws inside the try, so a null request or an empty outRefundNo
            // becomes an 8888 response rather than an exception.
            checkInputParas(req);
            OrderQueryConstructionReqBo orderQueryConstructionReqBo=new OrderQueryConstructionReqBo();
            // outRefundNo is looked up as the outOrderId under busiId; busiId is not checked by
            // checkInputParas, so a null or non-numeric value makes Long.parseLong throw and ends
            // in the catch.
            orderQueryConstructionReqBo.setBusiId(Long.parseLong(req.getBusiId()));
            orderQueryConstructionReqBo.setOutOrderId(req.getOutRefundNo());
            //查询外部流水取输主订单Id业务服务
           OrderQueryConstructionRspBo constructionRspBo=orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
           if (!"0000".equals(constructionRspBo.getRspCode())){
               rsp.put("rspCode", "8888");
               rsp.put("rspName", "查询退款组合服务根据请求退款的订单号【outRefundNo="+req.getOutRefundNo()+"】查询主订单Id失败！");
               return rsp;
           }


            //根据请求退款的订单ID查询原支付订单信息
            PorderPo orderInfo = payOrderAtomService.queryPorderByOutOrderId(req.getOutRefundNo(), constructionRspBo.getOrderId());
            if (orderInfo == null) {
                rsp.put("rspCode", "8888");
                rsp.put("rspName", "统一支付组合服务根据请求退款的订单号【outRefundNo="+req.getOutRefundNo()+"】查询不到订单信息！");
                return rsp;
            }

            //如果退款订单ID不为空，判断退款订单是否已经成功
            if (!StringUtils.isEmpty(orderInfo.getOrderRefundId())){
                // orderRefundId is kept as text and converted with Long.valueOf; the early SUCCESS
                // applies only when that refund order exists with status B10, otherwise the flow
                // goes on to the pay record and the channel query.
                PorderPo refundOrderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(orderInfo.getOrderRefundId()));
                if (refundOrderInfo != null && "B10".equals(refundOrderInfo.getOrderStatus())){
                    rsp.put("rspCode", "0000");
                    rsp.put("rspName", "退款成功！");
                    rsp.put("refundStatus", "SUCCESS");
                    return rsp;
                }
            }
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
            orderPayTransAtomReq.setOrderStatus("A10");
            List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
            // Zero matching records and more than one are both rejected, so the pay method and
            // payOrderId read from index 0 come from the single A10 record.
            if (transAtomList == null || transAtomList.size() != 1){
                rsp.put("rspCode", "8888");
                rsp.put("rspName", "查询退款组合服务根据请求退款的订单号【outRefundNo="+req.getOutRefundNo()+"】在表【P_ORDER_PAY_TRANS】中查询不到支付成功的请求数据或者查到多条成功的支付请求数据！");
                return rsp;
            }
            // String.valueOf turns a null merchant id or pay method into the text "null", which is
            // then passed to the parameter lookup.
            String merchant_id = String.valueOf(orderInfo.getMerchantId());
            String payMethod = String.valueOf(transAtomList.get(0).getPayMethod());
            QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
            paraReq.setMerchantId(merchant_id);
            paraReq.setPayMethod(payMethod);
            QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
            // These ResourceExceptions are caught below and returned as rspCode 8888 with their
            // message appended to rspName.
            if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())){
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询退款组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
            }

            if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1){
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "查询退款组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
            }

            Map<String, Object> paramMap = getParamMap(paraInfo);

            //10 微信支付
            if ("10".equals(payMethod) || "11".equals(payMethod)){
                WXRefundQueryBusiReqBO wXRefundQueryBusiReq = new WXRefundQueryBusiReqBO();
                // The refund number sent to the channel is the one the refund used: the refund trans of this pay trans.
                PorderRefundTransAtomReqBo refundTransReq = new PorderRefundTransAtomReqBo();
                // The refund trans is found by the payOrderId of the single A10 pay record; if
                // none exists the channel query is sent with a null outRefundNo.
                refundTransReq.setPayOrderId(transAtomList.get(0).getPayOrderId());
                PorderRefundTransAtomRspBo refundTrans = porderRefundTransAtomService.queryOrderRefundTransByRefundOrderId(refundTransReq);
                wXRefundQueryBusiReq.setOutRefundNo(refundTrans == null ? null : refundTrans.getRefundOrderId());
                wXRefundQueryBusiReq.setParamMap(paramMap);
                WXRefundQueryBusiRspBO wXRefundQueryBusiRsp = wXRefundQueryBusiService.qureyWxRefundStatus(wXRefundQueryBusiReq);
                // The channel reply replaces rsp entirely, so the returned keys are the properties
                // of WXRefundQueryBusiRspBO as fastjson serializes them.
                rsp = (JSONObject) JSONObject.toJSON(wXRefundQueryBusiRsp);
            }
        }catch (Exception e){
            // Both the explicit ResourceExceptions and any runtime exception from the services end
            // here, giving rspCode 8888 and rspName with the exception message.
            rsp.put("rspCode", "8888");
            rsp.put("rspName", "查询退款组合服务异常："+e.getMessage());
            return rsp;
        }
        // For a pay method other than "10" or "11", rsp was never filled, so an empty JSON object
        // is returned.
        return rsp;
    }


    /**
     * Only the request itself and outRefundNo are checked here; busiId is checked later only by
     * parsing.
     */
    private void checkInputParas(PmcQueryRefundCombReqBO req) {
        if (req == null){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询退款组合服入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOutRefundNo())){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询退款组合服入参请求退款的订单号【outRefundNo】不能为空！");
        }
    }
    /**
     * Flattens the attribute list into attrCode to attrValue pairs, with a later duplicate
     * attrCode overwriting an earlier one; queryRefund has already made sure the list is non-null
     * and non-empty.
     */
    private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo){
        Map<String, Object> paramMap = new HashMap<>();
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()){
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }
        return paramMap;
    }


}

/*
 * Applies asynchronous payment-result notices to a pay order. Notices arrive either as a raw XML
 * string or as a request object from an intermediary platform. Both entry points take the same
 * path: find the transaction rows by the notice's out-trade number, and load the order by the
 * first row's order id. Next they stop early if both already hold A10, fetch the merchant's
 * parameter list for that pay method to get the signkey, and verify the signature. Only then do
 * they write one status to the transaction and order tables and queue a merchant callback. The XML
 * path reports problems by throwing ResourceException; the object path turns failed checks and
 * exceptions into a return code and message.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXPayCallNotifyBusiService;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.busi.bo.PayNotifyFromAbilityReqBO;
import com.evberia.pay.busi.bo.PayNotifyFromAbilityRspBO;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;
import com.evberia.pay.wx.model.NotifyReqData;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * @description 微信异步回调商户服务Impl
 */
public class WXPayCallNotifyBusiServiceImpl implements WXPayCallNotifyBusiService {
    private static final Logger log = LoggerFactory.getLogger(WXPayCallNotifyBusiServiceImpl.class);

    /**
     * Injected collaborators only; each call keeps its data in local variables, so no per-request
     * state is shared between calls.
     */
    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private CallBackNoticeService callBackNoticeService;

    /**
     * 微信异步回调商户
     */
    @Override
    public boolean dealWxPayCallNotify(String reqStr) throws Exception {
        //空值校验
        if (StringUtils.isEmpty(reqStr)) {
            // An empty body is rejected before any parsing or database lookup.
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信返回通知结果内容为空，无内容，处理结束！");
        }
        // The parsed notice supplies out_trade_no, used as the pay order id for every lookup. It
        // also supplies return_code, result_code, transaction_id and time_end, which drive the
        // update.
        NotifyReqData data = (NotifyReqData) Util.getObjectFromXML(reqStr, NotifyReqData.class);

        //根据PayOrderId获取流水信息
        String payOrderId = data.getOut_trade_no();
        PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
        orderPayTransAtomReq.setPayOrderId(payOrderId);
        //调用原子服务查询订单付款流水信息
        List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
        // More than one transaction row may match a pay order id; only the first row's order id,
        // status and pay method are used below.
        if (transAtomList == null || transAtomList.size() <= 0) {
            log.info("微信异步回调根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "微信异步回调查询支付请求表无数据！");
        }
        Long orderId = transAtomList.get(0).getOrderId();
        //调用原子服务查询订单信息
        PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
        if (orderInfo == null) {
            log.info("微信异步回调根据【orderId=" + orderId + "】查询订单表无数据");
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "微信异步回调查询订单表无数据！");
        }
        String payTransStatus = transAtomList.get(0).getOrderStatus();
        String orderStatus = orderInfo.getOrderStatus();
        // Duplicate-notice guard: when the order and its first transaction row both already hold
        // A10, the method returns true without verifying the signature or writing anything. If
        // only one of the two is A10, processing continues and both are overwritten.
        if ("A10".equals(orderStatus) && "A10".equals(payTransStatus)){
            return true;
        }
        // The merchant id comes from the order, but the pay method comes from the transaction row;
        // together they select which parameter set supplies the key.
        String merchant_id = String.valueOf(orderInfo.getMerchantId());
        String payMethod = String.valueOf(transAtomList.get(0).getPayMethod());
        //获取支付参数配置
        QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
        paraReq.setMerchantId(merchant_id);
        paraReq.setPayMethod(payMethod);
        QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
        // The parameter query must answer rspCode 0000 and carry a non-empty attribute list;
        // either failure aborts before the signature check.
        if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
            log.info("微信异步回调根据商户号【" + merchant_id + "】查询支付参数配置失败");
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "微信异步回调获取支付参数配置失败！");
        }
        if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "微信异步回调查询无支付参数配置！");
        }
        //分解并获取signkey
        String signkey = "";
        // Takes the value of the first attribute whose code is exactly signkey; the break means
        // later attributes with the same code are ignored.
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            if ("signkey".equals(para.getAttrCode())) {
                signkey = para.getAttrValue();
                break;
            }
        }
        //校验回调签名
        if (!Signature.checkIsSignValidFromResponseString(reqStr, signkey)) {
            log.info("微信异步回调签名验证失败");
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "微信异步回调签名验证失败！");
        }
        //签名验证成功之后才进行状态变更
        if ("SUCCESS".equals(data.getReturn_code())) {
            PorderPayTransAtomReqBo orderPayTransUpdateReq = new PorderPayTransAtomReqBo();
            orderPayTransUpdateReq.setPayOrderId(payOrderId);
            orderPayTransUpdateReq.setOrderId(orderId);
            orderPayTransUpdateReq.setPayNotifyTransId(data.getTransaction_id());
            orderPayTransUpdateReq.setTradeTime(data.getTime_end());
            // updatePo carries only the order id and the new status.
            PorderPo updatePo = new PorderPo();
            updatePo.setOrderId(orderId);
            if ("SUCCESS".equals(data.getResult_code())) {
                orderPayTransUpdateReq.setOrderStatus("A10");
                updatePo.setOrderStatus("A10");
            } else {
                orderPayTransUpdateReq.setOrderStatus("A20");
                updatePo.setOrderStatus("A20");
            }
            //修改订单请求流水表
            porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransUpdateReq);
            //修改订单信息表
            payOrderAtomService.update(updatePo);
            //回调通知商户结果
            CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
            callBackNoticeReqBo.setOrderId(orderId);
            // The callback is queued only after both writes. A callback rspCode other than 0000 is
            // not treated as an error, and the method still returns true.
            CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
            if("0000".equals(callBackNoticeRspBo.getRspCode())){
                log.info(orderId + "发送消息队列成功");
            }
        } else {
            // A return_code other than SUCCESS yields false even though the signature passed;
            // neither table is touched and no callback is queued.
            return false;
        }

        return true;
    }

    /**
     * 支付结果通知返回
     */
    @Override
    public PayNotifyFromAbilityRspBO dealPayNotifyFromAbility(PayNotifyFromAbilityReqBO req) throws Exception{
        // Every outcome is reported through rsp: 8888 for a rejected or failed notice, 0000 when
        // the notice was applied or had already been applied.
        PayNotifyFromAbilityRspBO rsp = new PayNotifyFromAbilityRspBO();
        if (req == null) {
            log.info("支付结果通知能力平台返回通知结果内容为空，无内容，处理结束！");
            rsp.setReturnCode("8888");
            rsp.setReturnMsg("支付结果通知能力平台返回通知结果内容为空，无内容，处理结束！");
            return rsp;
        }else{
            log.info("支付结果通知能力平台返回通知结果内容：req=" + req.toString());
        }
        // Everything after the null check runs inside this try. Exceptions from lookups, the
        // signature check or the updates therefore become 8888 responses carrying the exception
        // message instead of propagating to the caller.
        try {
            //根据PayOrderId获取流水信息
            String payOrderId = req.getOutTradeNo();
            // Unlike the XML path, an empty outTradeNo is rejected explicitly before any query is
            // made.
            if (StringUtils.isEmpty(payOrderId)) {
                log.info("能力平台支付结果通知outTradeNo入参为空");
                rsp.setReturnCode("8888");
                rsp.setReturnMsg("能力平台支付结果通知outTradeNo入参为空");
                return rsp;
            }
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setPayOrderId(payOrderId);
            //调用原子服务查询订单付款流水信息
            List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
            if (transAtomList == null || transAtomList.size() <= 0) {
                log.info("能力平台支付结果通知根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
                rsp.setReturnCode("8888");
                rsp.setReturnMsg("能力平台支付结果通知根据【payOrderId=" + payOrderId + "】查询支付请求表无数据");
                return rsp;
            }
            // As in the XML path, the first transaction row links the notice to its order.
            Long orderId = transAtomList.get(0).getOrderId();
            //调用原子服务查询订单信息
            PorderPo orderInfo = payOrderAtomService.queryPorderInfo(orderId);
            if (orderInfo == null) {
                log.info("能力平台支付结果通知根据【orderId=" + orderId + "】查询订单表无数据");
                rsp.setReturnCode("8888");
                rsp.setReturnMsg("能力平台支付结果通知根据【orderId=" + orderId + "】查询订单表无数据");
                return rsp;
            }
            String payTransStatus = transAtomList.get(0).getOrderStatus();
            String orderStatus = orderInfo.getOrderStatus();
            // Same A10 guard as the XML path, but answered with 0000, so the caller sees success
            // for a duplicate notice.
            if ("A10".equals(orderStatus) && "A10".equals(payTransStatus)){
                rsp.setReturnCode("0000");
                rsp.setReturnMsg("已经支付成功，状态已更新");
                return rsp;
            }
            //获取支付配置参数
            String merchant_id = String.valueOf(orderInfo.getMerchantId());
            // Merchant id from the order and pay method from the first transaction row select the
            // parameter set, exactly as in the XML path.
            String payMethod = String.valueOf(transAtomList.get(0).getPayMethod());
            //获取支付参数配置
            QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
            paraReq.setMerchantId(merchant_id);
            paraReq.setPayMethod(payMethod);
            QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
            if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
                log.info("能力平台支付结果通知根据商户号【" + merchant_id + "】查询支付参数配置失败");
                rsp.setReturnCode("8888");
                rsp.setReturnMsg("能力平台支付结果通知根据商户号【" + merchant_id + "】查询支付参数配置失败");
                return rsp;
            }
            if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
                log.info("能力平台支付结果通知查询无支付参数配置");
                rsp.setReturnCode("8888");
                rsp.setReturnMsg("能力平台支付结果通知查询无支付参数配置");
                return rsp;
            }
            //分解并获取signkey
            String signkey = "";
            // Same signkey selection as the XML path: first attribute coded signkey wins.
            for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
                if ("signkey".equals(para.getAttrCode())) {
                    signkey = para.getAttrValue();
                    break;
                }
            }
            //校验回调签名
            JSONObject infoDetail = getJsonObect(req);
            if (!Signature.checkIsSignValidFromAbilityResponse(infoDetail, signkey)) {
                log.info("能力平台支付结果通知签名验证失败");
                rsp.setReturnCode("8888");
                rsp.setReturnMsg("能力平台支付结果通知签名验证失败");
                return rsp;
            }
            String return_code = req.getReturnCode();
            String result_code = req.getResultCode();
            String transaction_id = req.getTransactionId();
            //签名验证成功之后才进行状态变更
            if ("SUCCESS".equals(return_code)) {
                PorderPayTransAtomReqBo orderPayTransUpdateReq = new PorderPayTransAtomReqBo();
                orderPayTransUpdateReq.setPayOrderId(payOrderId);
                orderPayTransUpdateReq.setOrderId(orderId);
                orderPayTransUpdateReq.setPayNotifyTransId(transaction_id);
                orderPayTransUpdateReq.setTradeTime(req.getTimeEnd());
                PorderPo updatePo = new PorderPo();
                updatePo.setOrderId(orderId);
                if ("SUCCESS".equals(result_code)) {
                    orderPayTransUpdateReq.setOrderStatus("A10");
                    updatePo.setOrderStatus("A10");
                } else {
                    orderPayTransUpdateReq.setOrderStatus("A20");
                    updatePo.setOrderStatus("A20");
                }
                //修改订单请求流水表
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransUpdateReq);
                //修改订单信息表
                payOrderAtomService.update(updatePo);
                //回调通知商户结果
                CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                callBackNoticeReqBo.setOrderId(orderId);
                CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                // A failed callback enqueue only skips this log line; the response below still
                // reports success.
                if("0000".equals(callBackNoticeRspBo.getRspCode())){
                    log.info(orderId + "发送消息队列成功");
                }
                rsp.setReturnCode("0000");
                rsp.setReturnMsg("支付结果通知成功");
                return rsp;
            } else {
                // A non-SUCCESS return_code produces 8888 with no table writes and no callback.
                rsp.setReturnCode("8888");
                rsp.setReturnMsg("支付结果通知失败");
                return rsp;
            }
        } catch (Exception e) {
            rsp.setReturnCode("8888");
            rsp.setReturnMsg("支付结果通知失败，处理出异常："+e.getMessage());
            return rsp;
        }

    }

    /**
     * Copies each notice field of the request object into a JSONObject under the snake_case names
     * used by the notice, with the sign value stored under the key SIGN. This map is what
     * checkIsSignValidFromAbilityResponse receives. Getters that return null are put into the map
     * as they are.
     */
    private JSONObject getJsonObect(PayNotifyFromAbilityReqBO reqBO) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("return_code", reqBO.getReturnCode());
        jsonObject.put("return_msg", reqBO.getReturnMsg());
        jsonObject.put("appid", reqBO.getAppid());
        jsonObject.put("mch_id", reqBO.getMchId());
        jsonObject.put("device_info", reqBO.getDeviceInfo());
        jsonObject.put("nonce_str", reqBO.getNonceStr());
        jsonObject.put("SIGN", reqBO.getSign());
         jsonObject.put("result_code", reqBO.getResultCode());
        jsonObject.put("err_code", reqBO.getErrCode());
        jsonObject.put("err_code_des", reqBO.getErrCodeDes());
        jsonObject.put("openid", reqBO.getOpenid());
        jsonObject.put("is_subscribe", reqBO.getIsSubscribe());
        jsonObject.put("trade_type", reqBO.getTradeType());
        jsonObject.put("bank_type", reqBO.getBankType());
        jsonObject.put("total_fee", reqBO.getTotalFee());
        jsonObject.put("fee_type", reqBO.getFeeType());
        jsonObject.put("cash_fee", reqBO.getCashFee());
        jsonObject.put("cash_fee_type", reqBO.getCashFeeType());
        jsonObject.put("coupon_fee", reqBO.getCouponFee());
        jsonObject.put("coupon_count", reqBO.getCouponCount());
        jsonObject.put("transaction_id", reqBO.getTransactionId());
        jsonObject.put("out_trade_no", reqBO.getOutTradeNo());
        jsonObject.put("attach", reqBO.getAttach());
        jsonObject.put("time_end", reqBO.getTimeEnd());
        return jsonObject;
    }
}

/*
 * Builds callback notices for pay and refund orders and puts them on a message queue, then records
 * the outcome on the order. Each deal method checks the request, loads the order, checks its type
 * and status, and packs a JSON notice with the matching Packag method before sending it. Every
 * check throws ResourceException. The catch turns any exception into response code "8888", and if
 * the order was already loaded it stores the exception message with notify code "-". On success
 * the order gets an empty message and code "0". The order is written back only when it was found,
 * so a failure before the lookup changes nothing in storage.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.busi.bo.NoticePayData;
import com.evberia.pay.busi.bo.NoticeRefundData;
import com.evberia.pay.dao.po.PorderPayTransPo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;
import com.ohaotian.base.mq.produce.MqProducer;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 〈回调通知〉
 */
public class CallBackNoticeServiceImpl implements CallBackNoticeService {

    private static final Logger log = LoggerFactory.getLogger(CallBackNoticeServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Override
    public CallBackNoticeRspBo dealPayPutMq(CallBackNoticeReqBo callBackNoticeReqBo) {
        CallBackNoticeRspBo callBackNoticeRspBo = new CallBackNoticeRspBo();
        // Declared outside the try so that both the catch block and the final update can see
        // whether the lookup succeeded.
        PorderPo orderInfo = null;
        try {
            // 入参非空校验
            if(callBackNoticeReqBo == null){
                log.info("消息发送的入参不能为空");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "消息发送的入参不能为空");
            }
            if(StringUtils.isEmpty(callBackNoticeReqBo.getOrderId())){
                log.info("消息入参 ： orderId 不能为空");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "消息入参 ： orderId 不能为空");
            }

            //3.消息发送
            //3.1.查询订单详细信息
            orderInfo = payOrderAtomService.queryPorderInfo(callBackNoticeReqBo.getOrderId());
            if (null == orderInfo) {
                log.info("未查询到订单信息");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }
            PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
            porderPayTransPo.setOrderId(callBackNoticeReqBo.getOrderId());
            List<PorderPayTransPo> pOrderTrans = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
            // This check guarantees that PackagPayNoticeData can read get(0) for the pay method
            // and pay message.
            if (pOrderTrans.size() == 0) {
                log.info("未查询到订单信息");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }
            if (!"01".equals(orderInfo.getOrderType())) {
                log.info("订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "不是支付订单");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "不是支付订单");
            }
            if ("A00".equals(orderInfo.getOrderStatus())) {
                log.info("订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "未支付，不能发起通知");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "未支付，不能发起通知");
            }
            //3.2.封装数据，发送消息
            Object obj = PackagPayNoticeData(orderInfo, pOrderTrans);
            // The external order id is passed as the last argument alongside the topic, the tag
            // and the JSON message.
            CallNoticeOrderMqProduceServiceImpl.sendMsg("TESTOC_PAY_CALLBACK","TagA",obj,orderInfo.getOutOrderId());
            //4.返回结果
            callBackNoticeRspBo.setRspCode("0000");
            callBackNoticeRspBo.setRspName("发送消息为：" + obj.toString());
            log.info("发送消息为：" + obj.toString());
            //消息为空
            orderInfo.setCustNotifyMsg("");
            orderInfo.setCustNotifyTime(new Date());
            orderInfo.setCustyNotifyCode("0");
        } catch (Exception e) {
            log.info("消息队列 put  失败" + e.getMessage());
            e.printStackTrace();
            callBackNoticeRspBo.setRspCode("8888");
            callBackNoticeRspBo.setRspName("发送消息异常");
            if (orderInfo != null) {
                orderInfo.setCustNotifyMsg(e.getMessage());
                orderInfo.setCustNotifyTime(new Date());
                orderInfo.setCustyNotifyCode("-");
            }
        }
        // The update runs outside the try, so an exception from update itself reaches the caller
        // instead of becoming "8888".
        if (orderInfo != null) {
            payOrderAtomService.update(orderInfo);
        }
        return callBackNoticeRspBo;
    }

    /**
     * Works the same way as dealPayPutMq, but requires type "02" and a status other than "B00". It
     * loads no transactions and passes the request's payMethod into the notice. It sends through
     * MqProducer with tag "*" and no external order id.
     */
    public CallBackNoticeRspBo dealRefundPutMq(CallBackNoticeReqBo callBackNoticeReqBo) {
        CallBackNoticeRspBo callBackNoticeRspBo = new CallBackNoticeRspBo();
        PorderPo orderInfo = null;
        try {
            // 入参非空校验
            if(callBackNoticeReqBo == null){
                log.info("消息发送的入参不能为空");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "消息发送的入参不能为空");
            }
            if(StringUtils.isEmpty(callBackNoticeReqBo.getOrderId())){
                log.info("消息入参 ： orderId 不能为空");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "消息入参 ： orderId 不能为空");
            }

            //3.消息发送
            //3.1.查询订单详细信息
            orderInfo = payOrderAtomService.queryPorderInfo(callBackNoticeReqBo.getOrderId());
            if (null == orderInfo) {
                log.info("未查询到订单信息");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }

            if (!"02".equals(orderInfo.getOrderType())) {
                log.info("订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "不是退款订单");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "不是退款订单");
            }
            if ("B00".equals(orderInfo.getOrderStatus())) {
                log.info("订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "未退款，不能发起通知");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "订单号 【orderId 】 =" + callBackNoticeReqBo.getOrderId() + "未退款，不能发起通知");
            }
            //3.2.封装数据，发送消息
            Object obj = PackagRefundNoticeData(orderInfo, callBackNoticeReqBo.getPayMethod());
            MqProducer.sendMsg("PAY_NOTIFY_TOPIC","*",obj);
            //4.返回结果
            callBackNoticeRspBo.setRspCode("0000");
            callBackNoticeRspBo.setRspName("发送消息为：" + obj.toString());
            log.info("发送消息为：" + obj.toString());
            //消息为空
            orderInfo.setCustNotifyMsg("");
            orderInfo.setCustNotifyTime(new Date());
            orderInfo.setCustyNotifyCode("0");
        } catch (Exception e) {
            log.info("消息队列 put  失败" + e.getMessage());
            e.printStackTrace();
            callBackNoticeRspBo.setRspCode("8888");
            callBackNoticeRspBo.setRspName("发送消息异常");
            if (orderInfo != null) {
                orderInfo.setCustNotifyMsg(e.getMessage());
                orderInfo.setCustNotifyTime(new Date());
                orderInfo.setCustyNotifyCode("-");
            }
        }
        if (orderInfo != null) {
            payOrderAtomService.update(orderInfo);
        }
        return callBackNoticeRspBo;
    }

    /**
     *  封装支付回调通知数据
     * @param orderInfo
     * @param pOrderTrans
     * @return
     */
    public Object PackagPayNoticeData(PorderPo orderInfo, List<PorderPayTransPo> pOrderTrans) {
        NoticePayData noticePayData = new NoticePayData();
        try {
            if ("A10".equals(orderInfo.getOrderStatus())) {
                noticePayData.setResultCode("SUCCESS");
                noticePayData.setResultMsg("");
                noticePayData.setCreateOperId(orderInfo.getCreateOperId());
                noticePayData.setMerchantId(String.valueOf(orderInfo.getMerchantId()));
                noticePayData.setOrderAttrValue1(orderInfo.getOrderAttrValue1());
                noticePayData.setOrderAttrValue2(orderInfo.getOrderAttrValue2());
                noticePayData.setOrderAttrValue3(orderInfo.getOrderAttrValue3());
                noticePayData.setOutOrderId(orderInfo.getOutOrderId());
                // Only the first transaction's pay method is reported, even when the order has
                // several.
                noticePayData.setPayMethod(String.valueOf(pOrderTrans.get(0).getPayMethod()));
                // The fee fields go through MoneyUtil.BigDecimalFLong and then String.valueOf, so
                // the notice carries them as text.
                noticePayData.setRealFee(String.valueOf(MoneyUtil.BigDecimalFLong(orderInfo.getRealFee())));
                noticePayData.setRemark(orderInfo.getOutRemark());
                noticePayData.setReqWay(orderInfo.getReqWay());
                noticePayData.setTotalFee(String.valueOf(MoneyUtil.BigDecimalFLong(orderInfo.getTotalFee())));
                noticePayData.setTradeTime(orderInfo.getTradeTime());
                // The transaction id in the notice is the internal order id, not a pay transaction
                // id.
                noticePayData.setTransactionsId(String.valueOf(orderInfo.getOrderId()));
            } else if ("A20".equals(orderInfo.getOrderStatus())) {
                noticePayData.setResultCode("FAIL");
                noticePayData.setResultMsg(pOrderTrans.get(0).getPayMsg());
            } else {
                noticePayData.setResultCode("FAIL");
                noticePayData.setResultMsg("订单未支付");
            }
        } catch(Exception e){
            e.printStackTrace();
            log.info("封装金额异常");
            throw new RuntimeException("封装金额异常", e);
        }
        return JSONObject.toJSONString(noticePayData);
    }

    /**
     *  封装退款回调通知数据
     * @param orderInfo
     * @param payMethod
     * @return
     */
    public Object PackagRefundNoticeData(PorderPo orderInfo, String payMethod) {
        NoticeRefundData noticeRefundData = new NoticeRefundData();
        try {
            // These header fields are set before the status branch, so they appear in both SUCCESS
            // and FAIL notices.
            noticeRefundData.setRspCode("0000");
            noticeRefundData.setRspName("成功");
            noticeRefundData.setNoticeType(orderInfo.getOrderType());
            noticeRefundData.setBusiId(String.valueOf(orderInfo.getBusiId()));
            noticeRefundData.setOrderId(String.valueOf(orderInfo.getOrderId()));
            noticeRefundData.setOutOrderId(orderInfo.getOutOrderId());
            // Only "B10" counts as success. Every other status except "B00", which the caller
            // rejects, is reported as FAIL with the order's pay notify message.
            if ("B10".equals(orderInfo.getOrderStatus())) {
                //退款成功
                noticeRefundData.setResultCode("SUCCESS");
                noticeRefundData.setResultMsg("");
                noticeRefundData.setTransactionsId(String.valueOf(orderInfo.getOrderId()));
                noticeRefundData.setTradeTime(orderInfo.getTradeTime());
                noticeRefundData.setPayMethod(payMethod);
            } else {
                noticeRefundData.setResultCode("FAIL");
                noticeRefundData.setResultMsg(orderInfo.getPayNotifyMsg());
            }
        } catch(Exception e){
            e.printStackTrace();
            log.info("封装退款数据失败");
            noticeRefundData.setRspCode("8888");
            noticeRefundData.setRspName("失败" + e.getMessage());
        }
        return JSONObject.toJSONString(noticeRefundData);
    }
}

/*
 * Consumes pay-notify queue messages, and for each one whose JSON body has a noticeType key,
 * builds a request from its busiId, orderId and outOrderId and asks the order query construction
 * service to insert the link record. subscribe supplies the topic, tag and consumer id, and
 * execute handles each message. Messages without noticeType are only printed.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.ohaotian.base.mq.bo.MqSubScribeSingleBO;
import com.ohaotian.base.mq.interfce.MqCunsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CallBaciNoticeConsume implements MqCunsumer {

    private static final Logger log = LoggerFactory.getLogger(CallBaciNoticeConsume.class);

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Override
    public void execute(String topic, Object content) {

        log.info("********************从队列获取到消息，进行消费******************************");
        System.out.println(content.toString());
        // content must be non-null, and its toString must be JSON object text, or this line
        // throws.
        JSONObject jsonObject = JSONObject.parseObject(content.toString());
        //只有带noticeType的消息才建立订单关联
        if (jsonObject.containsKey("noticeType")) {
            log.info("消费获取到的值为:"+jsonObject);
            OrderQueryConstructionReqBo reqBo = new OrderQueryConstructionReqBo();
            // Long.parseLong throws NumberFormatException if busiId or orderId is missing or not
            // numeric, such as "12a", and the exception leaves execute.
            reqBo.setBusiId(Long.parseLong(jsonObject.getString("busiId")));
            reqBo.setOrderId(Long.parseLong(jsonObject.getString("orderId")));
            reqBo.setOutOrderId(jsonObject.getString("outOrderId"));
            OrderQueryConstructionRspBo orderQueryConstructionRspBo = orderQueryConstructionBusiService.insertConstruction(reqBo);
            // Any response code other than "0000" counts as a failure, but it is only logged here.
            if (!"0000".equals(orderQueryConstructionRspBo.getRspCode())) {
                log.info("****************** 分库建关联异常啦 *****************");
                log.info("***orderId=" + jsonObject.getString("orderId") + "** busiId="+jsonObject.getString("busiId") +
                        "**outOrderId="+jsonObject.getString("outOrderId"));
            }

        }else {
            System.out.println(content.toString());
        }

    }

    @Override
    public MqSubScribeSingleBO subscribe() {
        MqSubScribeSingleBO o = new MqSubScribeSingleBO();
        o.setConsumerId("PAY_NOTIFY_CID");
        // Tag "*" matches every tag on the topic, so the noticeType check in execute does the
        // filtering.
        o.setTag("*");
        o.setTopic("PAY_NOTIFY_TOPIC");
        log.debug("Topic:MqSubScribeSingleBO:" + o);
        return o;
    }


}

/*
 * Consumes create-link messages from PMCFK_NOTIFY_TOPIC, the topic CreateFkMqBusiServiceImpl
 * publishes to, and turns each one into an insertConstruction call. subscribe tells the MQ library
 * which topic, tag and consumer ID to listen on, and the library then calls execute for each
 * delivered message.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.bo.CreateFkMqReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.ohaotian.base.mq.bo.MqSubScribeSingleBO;
import com.ohaotian.base.mq.interfce.MqCunsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CreateFkConsume implements MqCunsumer {
    private static final Logger log = LoggerFactory.getLogger(CreateFkConsume.class);
    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    public CreateFkConsume() {
    }

    /**
     * arg1 must be a CreateFkMqReqBo. It is logged through toString before the cast, so a null
     * message fails at that log line and any other type fails at the cast.
     */
    public void execute(String arg0, Object arg1) {
        CreateFkConsume.log.info("********************从队列获取到消息，进行消费******************************");
        CreateFkConsume.log.info("获取的消息类容为：" + arg1.toString());
        CreateFkMqReqBo createFkMqReqBo = (CreateFkMqReqBo)arg1;
        OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
        orderQueryConstructionReqBo.setBusiId(createFkMqReqBo.getBusiId());
        orderQueryConstructionReqBo.setOrderId(createFkMqReqBo.getOrderId());
        orderQueryConstructionReqBo.setOutOrderId(createFkMqReqBo.getOutOrderId());
        OrderQueryConstructionRspBo orderQueryConstructionRspBo = this.orderQueryConstructionBusiService.insertConstruction(orderQueryConstructionReqBo);
        // A result code other than "0000" is only logged with the three ids, and execute still
        // returns normally.
        if(!"0000".equals(orderQueryConstructionRspBo.getRspCode())){
            log.info("****************** 分库建关联异常啦 *****************");
            log.info("***orderId="+createFkMqReqBo.getOrderId()+"** busiId="+createFkMqReqBo.getBusiId()+"**outOrderId="+createFkMqReqBo.getOutOrderId());
        }

    }

    public MqSubScribeSingleBO subscribe() {
        MqSubScribeSingleBO bo = new MqSubScribeSingleBO();
        bo.setConsumerId("PMCFK_NOTIFY_CID");
        // Tag "*" matches every tag on the topic, which is also the tag the producer sends with.
        bo.setTag("*");
        bo.setTopic("PMCFK_NOTIFY_TOPIC");
        CreateFkConsume.log.debug("Topic:MqSubScribeSingleBO:" + bo);
        return bo;
    }
}

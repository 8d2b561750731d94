/*
 * Publishes a CreateFkMqReqBo to PMCFK_NOTIFY_TOPIC and reports the outcome as a response code.
 * producer declares the topic and producer ID to the MQ library, and createFk sends on that topic,
 * to which CreateFkConsume subscribes.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.CreateFkMqBusiService;
import com.evberia.pay.busi.bo.CreateFkMqReqBo;
import com.evberia.pay.busi.bo.CreateFkMqRspBo;
import com.ohaotian.base.mq.bo.MqProduceSingleBO;
import com.ohaotian.base.mq.interfce.MqProduceService;
import com.ohaotian.base.mq.produce.MqProducer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateFkMqBusiServiceImpl implements CreateFkMqBusiService, MqProduceService {
    private static final Logger log = LoggerFactory.getLogger(CreateFkMqBusiServiceImpl.class);

    public CreateFkMqBusiServiceImpl() {
    }

    public CreateFkMqRspBo createFk(CreateFkMqReqBo createFkMqReqBo) {
        CreateFkMqRspBo createFkMqRspBo = new CreateFkMqRspBo();

        // Only a send that throws gives "8888". Success means the message was handed to MqProducer
        // and says nothing about the consumer's later insert.
        try {
            MqProducer.sendMsg("PMCFK_NOTIFY_TOPIC", "*", createFkMqReqBo);
            createFkMqRspBo.setRspCode("0000");
            createFkMqRspBo.setRspName("发送消息为：" + createFkMqReqBo);
        } catch (Exception e) {
            log.info("发送MQ 创建外键消息失败：" + e.getMessage());
            createFkMqRspBo.setRspCode("8888");
            createFkMqRspBo.setRspName("发送消息失败：" + e.getMessage());
        }

        return createFkMqRspBo;
    }

    public List<MqProduceSingleBO> producer() {
        // This topic string must stay identical to the one in CreateFkConsume.subscribe for
        // messages to reach that consumer.
        List<MqProduceSingleBO> topiclist = new ArrayList(1);
        MqProduceSingleBO singleBo = new MqProduceSingleBO();
        singleBo.setTopic("PMCFK_NOTIFY_TOPIC");
        singleBo.setPid("PMCFK_NOTIFY_PID");
        topiclist.add(singleBo);
        return topiclist;
    }

}

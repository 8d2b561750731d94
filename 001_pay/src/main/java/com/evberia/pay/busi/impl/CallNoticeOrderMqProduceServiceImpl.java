package com.evberia.pay.busi.impl;

import com.evberia.pay.constant.CpTopicConstant;
import com.ohaotian.base.mq.bo.MqProduceSingleBO;
import com.ohaotian.base.mq.interfce.MqProduceService;
import com.ohaotian.base.mq.produce.MqProducer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 支付完成通知订单系统的mq生产者
 */
public class CallNoticeOrderMqProduceServiceImpl implements MqProduceService {
	private static final Logger log = LoggerFactory.getLogger(CallNoticeOrderMqProduceServiceImpl.class);

	/**
	 * Hands msg on to the MQ producer under topic and tag. key (the merchant order id) identifies
	 * the message in the log.
	 */
	public static void sendMsg(String topic, String tag, Object msg, String key) {
		log.info("发送订单通知消息 topic=" + topic + " tag=" + tag + " key=" + key);
		MqProducer.sendMsg(topic, tag, msg);
	}

	/**
	 * 获取发送mq的topic和pid信息
	 */
	@Override
	public List<MqProduceSingleBO> producer() {
		List<MqProduceSingleBO> topiclist = new ArrayList<>(1);
		MqProduceSingleBO produceBo = new MqProduceSingleBO();
		produceBo.setTopic(CpTopicConstant.ORDER_PAY_NOTIFY_TOPIC);
		produceBo.setPid(CpTopicConstant.ORDER_PAY_NOTIFY_PID);
		topiclist.add(produceBo);
		return topiclist;
	}

}

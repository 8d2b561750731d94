/*
 * Serves as the refund MQ business service and declares its MQ producer target. dealRefund only
 * logs the received request and returns null, so callers get no response object. producer reports
 * a single topic and pid pair for refund notifications.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.RefundMqBusiService;
import com.evberia.pay.busi.bo.RefundMqReqBo;
import com.evberia.pay.busi.bo.RefundMqRspBo;
import com.ohaotian.base.mq.bo.MqProduceSingleBO;
import com.ohaotian.base.mq.interfce.MqProduceService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 退款mq
 */
public class RefundMqBusiServiceImpl implements RefundMqBusiService, MqProduceService {
	private static final Logger log = LoggerFactory.getLogger(RefundMqBusiServiceImpl.class);
	@Override
	public RefundMqRspBo dealRefund(RefundMqReqBo refundMqReqBo) {
		log.info("收到的消息为:"+refundMqReqBo.toString());
		//暂无业务逻辑
		return null;
	}

	/**
	 * 获取发送mq的topic和pid信息
	 */
	@Override
	public List<MqProduceSingleBO> producer() {
		// Sized for the one entry added below.
		List<MqProduceSingleBO> topiclist = new ArrayList<>(1);
		MqProduceSingleBO produceBo = new MqProduceSingleBO();
		//退款是发送topic，并指定为退款的pid
		produceBo.setTopic("PMCREFUND_NOTIFY_TOPIC");
		produceBo.setPid("PMCREFUND_NOTIFY_PID");
		topiclist.add(produceBo);
		return topiclist;
	}

}

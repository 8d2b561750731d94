package com.ohaotian.base.mq.interfce;

import java.util.List;

import com.ohaotian.base.mq.bo.MqProduceSingleBO;

/**
 * Stand-in for the framework interface com.ohaotian.base.mq.interfce.MqProduceService, written
 * from its callers: a service that names the topics it produces on, each with its producer id.
 */
public interface MqProduceService {

    List<MqProduceSingleBO> producer();
}

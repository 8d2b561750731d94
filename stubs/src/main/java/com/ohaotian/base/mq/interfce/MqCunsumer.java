package com.ohaotian.base.mq.interfce;

import com.ohaotian.base.mq.bo.MqSubScribeSingleBO;

/**
 * Stand-in for the framework interface com.ohaotian.base.mq.interfce.MqCunsumer, written from its
 * callers: a message consumer. MqProducer hands it every message sent on the topic (and tag) its
 * subscribe() names.
 */
public interface MqCunsumer {

    void execute(String topic, Object content);

    MqSubScribeSingleBO subscribe();
}

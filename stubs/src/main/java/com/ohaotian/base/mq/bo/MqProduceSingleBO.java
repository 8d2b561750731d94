package com.ohaotian.base.mq.bo;

import java.io.Serializable;

/**
 * Stand-in for the framework class com.ohaotian.base.mq.bo.MqProduceSingleBO, written from its
 * callers: a topic a producer sends on and the producer id used for it.
 */
public class MqProduceSingleBO implements Serializable {

    private static final long serialVersionUID = 5604316923389457720L;

    private String topic;

    private String pid;

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}

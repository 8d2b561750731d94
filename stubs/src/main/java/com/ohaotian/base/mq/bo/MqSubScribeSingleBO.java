package com.ohaotian.base.mq.bo;

import java.io.Serializable;

/**
 * Stand-in for the framework class com.ohaotian.base.mq.bo.MqSubScribeSingleBO, written from its
 * callers: what a consumer subscribes to, a topic and a tag ("*" takes every tag), under a
 * consumer id.
 */
public class MqSubScribeSingleBO implements Serializable {

    private static final long serialVersionUID = -3187390457121386614L;

    private String consumerId;

    private String topic;

    private String tag;

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "MqSubScribeSingleBO [consumerId=" + consumerId + ", topic=" + topic + ", tag=" + tag + "]";
    }
}

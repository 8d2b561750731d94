package com.ohaotian.base.mq.produce;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import com.ohaotian.base.mq.bo.MqSubScribeSingleBO;
import com.ohaotian.base.mq.interfce.MqCunsumer;

/**
 * Stand-in for the framework class com.ohaotian.base.mq.produce.MqProducer, written from its
 * callers: an in-process message queue. Declared once as a Spring bean (id "mqProducer"), it keeps
 * the application context; sendMsg then delivers the message, in the caller's thread, to every
 * MqCunsumer bean of that context whose subscribe() names the topic with tag "*" or the same tag.
 * As with a broker, a consumer's failure is logged and does not reach the sender.
 */
public class MqProducer implements ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(MqProducer.class);

    private static volatile ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        context = applicationContext;
    }

    public static void sendMsg(String topic, String tag, Object msg) {
        if (context == null) {
            throw new IllegalStateException("MqProducer is not declared as a bean, no consumer is known");
        }
        for (MqCunsumer consumer : context.getBeansOfType(MqCunsumer.class).values()) {
            MqSubScribeSingleBO sub = consumer.subscribe();
            if (!topic.equals(sub.getTopic()) || !("*".equals(sub.getTag()) || sub.getTag().equals(tag))) {
                continue;
            }
            try {
                consumer.execute(topic, msg);
            } catch (RuntimeException e) {
                log.error("consumer " + sub.getConsumerId() + " failed on topic " + topic, e);
            }
        }
    }
}

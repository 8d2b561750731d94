package stubserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.ohaotian.base.mq.bo.MqSubScribeSingleBO;
import com.ohaotian.base.mq.interfce.MqCunsumer;

/**
 * Stand-in for the order system, the outside subscriber of the topic TESTOC_PAY_CALLBACK on which
 * the payment centre announces paid orders (CallNoticeOrderMqProduceServiceImpl, tag TagA). It
 * logs each notice it receives and keeps it, in arrival order, for reading (bean
 * "orderSystemConsumer" in pay-stubs.xml).
 */
public class OrderSystemConsumer implements MqCunsumer {

    private static final Logger log = LoggerFactory.getLogger(OrderSystemConsumer.class);

    private final List<String> received = new CopyOnWriteArrayList<>();

    @Override
    public void execute(String topic, Object content) {
        log.info("order system received on " + topic + ": " + content);
        received.add(String.valueOf(content));
    }

    @Override
    public MqSubScribeSingleBO subscribe() {
        MqSubScribeSingleBO o = new MqSubScribeSingleBO();
        o.setConsumerId("CID_TESTOC_ORDER_C");
        o.setTag("TagA");
        o.setTopic("TESTOC_PAY_CALLBACK");
        return o;
    }

    /** The notices received so far, oldest first. */
    public List<String> received() {
        return received;
    }
}

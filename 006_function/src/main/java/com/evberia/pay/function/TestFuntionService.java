/*
 * Declares a remotely consumed service contract that takes a single request object and answers
 * with a paged list of response objects, with version and group taken from placeholders.
 */
package com.evberia.pay.function;

import com.evberia.pay.function.bo.TestFunctionRspBO;
import com.evberia.pay.function.bo.TestFuntionReqBO;
import com.haotian.remote.ProxyConsumer;
import com.ohaotian.base.common.bo.RspPageBO;

@ProxyConsumer(beanId = "testFuntionService",version = "${PAY_VERSION}",group = "${PAY_GROUP}")
public interface TestFuntionService {
    RspPageBO<TestFunctionRspBO> queryDataList(TestFuntionReqBO testFuntionReqBO);
}

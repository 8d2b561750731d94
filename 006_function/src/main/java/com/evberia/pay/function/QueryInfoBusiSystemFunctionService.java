/*
 * Remote contract for looking up business system information: a request with a busiId yields a
 * page response of business system rows.
 */
package com.evberia.pay.function;

import com.evberia.function.bo.RspPageBO;
import com.evberia.pay.function.bo.QueryInfoBusiSystemFunctionReqBo;
import com.evberia.pay.function.bo.QueryInfoBusiSystemFunctionRspBo;
import com.haotian.remote.ProxyConsumer;

/**
 * Version and group are given as ${...} placeholders instead of literal values.
 */
@ProxyConsumer(beanId = "queryInfoBusiSystemFunctionService",version = "${PAY_VERSION}",group = "${PAY_GROUP}")
public interface QueryInfoBusiSystemFunctionService {

	public RspPageBO<QueryInfoBusiSystemFunctionRspBo> queryInfoBusiSystem(QueryInfoBusiSystemFunctionReqBo bo);

}

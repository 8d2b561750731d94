/*
 * Declares queryInfoMechart, which takes a QueryInfoMechartReqBo named param and returns a
 * QueryInfoMechartRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryInfoMechartReqBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoMechartRspBo;

public interface QueryInfoMechartService {

	public QueryInfoMechartRspBo queryInfoMechart(QueryInfoMechartReqBo param);

}

/*
 * Declares queryInfoBusiSystem, which maps a QueryInfoBusiSystemReqBo to a
 * QueryInfoBusiSystemRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.QueryInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoBusiSystemRspBo;

public interface QueryInfoBusiSystemService {

	public QueryInfoBusiSystemRspBo queryInfoBusiSystem(QueryInfoBusiSystemReqBo bo);

}

/*
 * Declares queryCodePayMethod, which takes a QueryCodePayMethodReqBo and returns a
 * QueryCodePayMethodRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.QueryCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCodePayMethodRspBo;

public interface QueryCodePayMethodService {

	public QueryCodePayMethodRspBo queryCodePayMethod(QueryCodePayMethodReqBo bo);

}

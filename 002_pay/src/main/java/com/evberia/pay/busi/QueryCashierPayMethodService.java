/*
 * Declares queryCashierPayMethod, which maps a QueryCashierPayMethodReqBo to a
 * QueryCashierPayMethodRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierPayMethodRspBo;

public interface QueryCashierPayMethodService {

	public QueryCashierPayMethodRspBo queryCashierPayMethod(QueryCashierPayMethodReqBo req);

}

/*
 * Declares queryCashier, which takes a QueryCashierReqBo and returns a QueryCashierRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryCashierReqBo;
import com.evberia.pay.busi.bo.QueryCashierRspBo;

public interface QueryCashierService {

	public QueryCashierRspBo queryCashier(QueryCashierReqBo bo);

}

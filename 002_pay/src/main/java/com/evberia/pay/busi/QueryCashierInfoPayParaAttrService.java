/*
 * Declares queryPayParaAttr, which takes a QueryCashierInfoPayParaAttrReqBo and returns a reply
 * from the rsp subpackage.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;

public interface QueryCashierInfoPayParaAttrService {

	public QueryCashierInfoPayParaAttrRspBo queryPayParaAttr(QueryCashierInfoPayParaAttrReqBo bo);

}

/*
 * Declares queryCashierTemplate, which maps a QueryCashierTemplateReqBo to a
 * QueryCashierTemplateRspBo reply object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.QueryCashierTemplateReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierTemplateRspBo;

public interface QueryCashierTemplateService {

	public QueryCashierTemplateRspBo queryCashierTemplate(QueryCashierTemplateReqBo bo);

}

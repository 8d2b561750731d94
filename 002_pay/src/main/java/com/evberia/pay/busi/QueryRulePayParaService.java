/*
 * Contract with one method that maps a rule pay-parameter query request to its response, declaring
 * no checked exceptions.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.QueryRulePayParaReqBo;
import com.evberia.pay.busi.bo.rsp.QueryRulePayParaRspBo;

public interface QueryRulePayParaService {

	public QueryRulePayParaRspBo queryRulePayPara(QueryRulePayParaReqBo bo);

}

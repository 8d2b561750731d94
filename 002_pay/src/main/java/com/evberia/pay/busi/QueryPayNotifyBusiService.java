/*
 * Contract that maps one pay-notify query request to its result; the method may throw any checked
 * Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryPayNotifyBusiReqBo;
import com.evberia.pay.busi.bo.QueryPayNotifyBusiRspBo;

public interface QueryPayNotifyBusiService {

	public QueryPayNotifyBusiRspBo queryPayNotifyResult(QueryPayNotifyBusiReqBo req) throws Exception;

}

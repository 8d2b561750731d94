/*
 * Two query paths share this contract: one returns pay-order info for a WXPayOrderQueryReqBO, and
 * the other maps a generic order-pay-state request to a QueryOrderPayStateRspBO; both may throw
 * any checked Exception to the caller.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryOrderPayStateReqBO;
import com.evberia.pay.busi.bo.QueryOrderPayStateRspBO;
import com.evberia.pay.busi.bo.WXPayOrderQueryReqBO;
import com.evberia.pay.busi.bo.WXPayOrderQueryRspBO;

public interface WXPayOrderQueryService {

	public WXPayOrderQueryRspBO createQueryWXPayOrderInfo(WXPayOrderQueryReqBO req) throws Exception;

	public QueryOrderPayStateRspBO queryWxPayStatus(QueryOrderPayStateReqBO req) throws Exception;

}

/*
 * Contract for querying a payment order: a QueryWXPayOrderCombReqBO goes in, a fastjson JSONObject
 * comes out, and any Exception may escape.
 */
package com.evberia.pay.comb;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.comb.bo.QueryWXPayOrderCombReqBO;

public interface QueryPaymentStructureCombService {
    /**
     * 查询支付订单
     *
     * @return
     */
    JSONObject dealQueryPaymentStructureOrder(QueryWXPayOrderCombReqBO queryWXPayOrderCombReqBO) throws Exception;
}

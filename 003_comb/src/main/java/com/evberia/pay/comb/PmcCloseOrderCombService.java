/*
 * Contract that takes a close-order request bean and returns the result as an untyped fastjson
 * JSONObject, not a response bean.
 */
package com.evberia.pay.comb;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.comb.bo.PmcCloseOrderCombReqBO;

public interface PmcCloseOrderCombService {

    /**
     * 关闭订单service
     *
     * @return
     */
    JSONObject dealCloseOrder(PmcCloseOrderCombReqBO pmcCloseOrderCombReqBO);
}

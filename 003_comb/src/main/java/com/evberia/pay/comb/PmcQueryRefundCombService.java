/*
 * Contract for refund queries: takes a PmcQueryRefundCombReqBO and returns the result as an
 * untyped fastjson JSONObject.
 */
package com.evberia.pay.comb;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.comb.bo.PmcQueryRefundCombReqBO;

public interface PmcQueryRefundCombService {
    /**
     * 退款查询service
     *
     * @return
     */
    JSONObject queryRefund(PmcQueryRefundCombReqBO pmcQueryRefundCombReqBO);
}

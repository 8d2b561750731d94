/*
 * Contract for unified order placement that returns a fastjson JSONObject and declares that any
 * Exception may escape.
 */
package com.evberia.pay.comb;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.comb.bo.PmcUniPayReqBO;

public interface PmcUniPayIntfceService {

    /**
     * 统一下单接口
     *
     * @param pmcUniPayReqBO
     * @return
     */
    JSONObject dealUniPay(PmcUniPayReqBO pmcUniPayReqBO) throws Exception;
}

/*
 * Contract for reconciling pay bills: a CombPayBillCheckReqBo carrying merchant, bill period and
 * order keys goes in, and a CombPayBillCheckRspBo comes out.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.CombPayBillCheckReqBo;
import com.evberia.pay.comb.bo.CombPayBillCheckRspBo;

public interface PmcPayBillCheckCombService {

    /**
     * 支付单对账
     *
     * @param combPayBillCheckReqBo
     * @return
     */
    CombPayBillCheckRspBo dealPayBill(CombPayBillCheckReqBo combPayBillCheckReqBo);

}

/*
 * Contract for settlement: takes PmcPaySettleReqBo from this same package and returns a
 * PmcPaySettleRspBo.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.PmcPaySettleRspBo;

public interface PmcUniPaySettlementCombService {

    /**
     * 统一支付结算
     * @param pmcPaySettleReqBo
     * @return
     */
    PmcPaySettleRspBo dealPaySettlement(PmcPaySettleReqBo pmcPaySettleReqBo);
}

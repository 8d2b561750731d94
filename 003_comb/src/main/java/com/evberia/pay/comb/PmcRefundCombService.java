/*
 * Contract for refunds: maps a PmcRefundCombReqBO to a PmcRefundCombRspBO and may throw any
 * checked Exception, which callers must handle.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.PmcRefundCombReqBO;
import com.evberia.pay.comb.bo.PmcRefundCombRspBO;

public interface PmcRefundCombService {

    /**
     * 退款业务
     *
     * @param pmcRefundCombReqBO
     * @return
     */
    PmcRefundCombRspBO dealRefund(PmcRefundCombReqBO pmcRefundCombReqBO) throws Exception;

}

/*
 * Contract that maps a cashier pay-URL request bean to a response bean, with no checked exceptions
 * declared.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.CombCashierPayUrlReqBo;
import com.evberia.pay.comb.bo.CombCashierPayUrlRspBo;

public interface PmcCashierPayUrlCombService {
    CombCashierPayUrlRspBo pmcCashierPayUrlComb(CombCashierPayUrlReqBo combCashierPayUrlReqBo);
}

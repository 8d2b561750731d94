/*
 * Contract for one payment call mapping a WspPayReqBO to a WspPayRspBO, with no checked exceptions
 * declared.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.WspPayReqBO;
import com.evberia.pay.comb.bo.WspPayRspBO;

public interface PmcWspPayCombService {

    /**
     * 支付业务
     * @param wspPayReqBO
     * @return
     */
    WspPayRspBO wspPay(WspPayReqBO wspPayReqBO);
}

/*
 * Contract taking a user id, phone number and SMS code in one request bean; any Exception may
 * escape.
 */
package com.evberia.pay.comb;

import com.evberia.pay.comb.bo.PmcRedPacketCenterBindReqBO;
import com.evberia.pay.comb.bo.PmcRedPacketCenterBindRspBO;

public interface PmcRedPacketCenterBindBusiService {
    PmcRedPacketCenterBindRspBO dealRedPacketCenterBind(PmcRedPacketCenterBindReqBO reqBO) throws Exception;
}

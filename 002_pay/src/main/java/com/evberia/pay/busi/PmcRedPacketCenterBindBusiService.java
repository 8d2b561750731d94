/*
 * Declares dealRedPacketCenterBind, which maps a PmcRedPacketCenterBindReqBO to a
 * PmcRedPacketCenterBindRspBO reply object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcRedPacketCenterBindReqBO;
import com.evberia.pay.busi.bo.PmcRedPacketCenterBindRspBO;

public interface PmcRedPacketCenterBindBusiService {

	public PmcRedPacketCenterBindRspBO dealRedPacketCenterBind(PmcRedPacketCenterBindReqBO reqBO);

}

/*
 * Declares dealPaySettlement, which maps a SettlementReqBo to a SettlementRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.SettlementReqBo;
import com.evberia.pay.busi.bo.rsp.SettlementRspBo;

public interface PmcPaySettlementBusiService {

	public SettlementRspBo dealPaySettlement(SettlementReqBo settlementReqBo);

}

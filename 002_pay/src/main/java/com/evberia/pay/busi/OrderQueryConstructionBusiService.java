/*
 * Declares queryConstruction and insertConstruction, which both take an
 * OrderQueryConstructionReqBo and return an OrderQueryConstructionRspBo, so one request type
 * serves both reading and inserting.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;

public interface OrderQueryConstructionBusiService {

	public OrderQueryConstructionRspBo queryConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo);

	public OrderQueryConstructionRspBo insertConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo);

}

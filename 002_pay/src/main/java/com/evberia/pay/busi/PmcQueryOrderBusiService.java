/*
 * Declares queryOrder, which looks up by a Long order id and returns an Optional that may be
 * empty.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryOrderRspBO;

import java.util.Optional;

public interface PmcQueryOrderBusiService {

	public Optional<QueryOrderRspBO> queryOrder(Long orderId);

}

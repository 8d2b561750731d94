/*
 * Declares queryRefund, which looks up by a Long order id and returns a possibly empty Optional.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.QueryRefundRspBO;

import java.util.Optional;

public interface PmcQueryRefundBusiService {

	public Optional<QueryRefundRspBO> queryRefund(Long orderId);

}

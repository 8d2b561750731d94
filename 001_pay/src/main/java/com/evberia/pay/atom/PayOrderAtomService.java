/*
 * Declares update, lookup by a Long id, creation returning a String, and lookup by outOrderId with
 * orderId for PorderPo; only creation declares Exception.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.PorderPo;

public interface PayOrderAtomService {

	public int update(PorderPo payOrder);

	public PorderPo queryPorderInfo(Long order_id);

	public String createPorderInfo(PorderPo po) throws Exception;

	public PorderPo queryPorderByOutOrderId(String outOrderId, Long orderId);

}

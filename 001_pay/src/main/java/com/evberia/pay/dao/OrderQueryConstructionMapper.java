/*
 * Declares an insert and a lookup of order query construction records. The lookup takes a filled
 * PO and returns one record, not a list.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderQueryConstructionPo;

public interface OrderQueryConstructionMapper {
	/**
	 * 根据条件查询
	 * @param orderQueryConstructionPo
	 * @return
	 */
	public OrderQueryConstructionPo queryConstruction(OrderQueryConstructionPo orderQueryConstructionPo);

	public int insertConstruction(OrderQueryConstructionPo orderQueryConstructionPo);
}

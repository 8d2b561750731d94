/*
 * Declares insert and query of RelBusiCashierPo and a delete by busiId;
 * RelBusiCashierAtomServiceImpl implements it.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.RelBusiCashierPo;

import java.util.List;

public interface RelBusiCashierAtomService {

	public int createRelBusiCashier(RelBusiCashierPo po);

	public List<RelBusiCashierPo> queryRelBusiCashier(RelBusiCashierPo po);

	public int deleteRelBusiCashierByBusiId(RelBusiCashierPo po);

}

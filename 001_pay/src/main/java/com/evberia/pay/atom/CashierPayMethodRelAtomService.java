/*
 * Declares seven operations on CashierPayMethodRelPo: create, condition query, update and three
 * deletes each take the PO, while the last query takes a list of Long values instead.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.CashierPayMethodRelPo;

import java.util.List;

public interface CashierPayMethodRelAtomService {

	public Long createCashierPayMethodRel(CashierPayMethodRelPo po);

	public List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition(CashierPayMethodRelPo po);

	public int updateCashierPayMethodRel(CashierPayMethodRelPo po);

	public int deleteCashierPayMethodRel(CashierPayMethodRelPo po);

	public int deleteCashierPayMethodRelByCashierId(CashierPayMethodRelPo po);

	public int deleteCashierPayMethodRelByPayMethod(CashierPayMethodRelPo po);

	public List<CashierPayMethodRelPo> queryCashierPayMethodByCashiers(List<Long> list);

}

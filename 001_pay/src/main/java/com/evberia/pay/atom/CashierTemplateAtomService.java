/*
 * Declares create returning Long, condition query returning a list, and update and delete
 * returning int, all taking a CashierTemplatePo.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.CashierTemplatePo;

import java.util.List;

public interface CashierTemplateAtomService {

	public Long createCashierTemplate(CashierTemplatePo po);

	public List<CashierTemplatePo> queryCashierTemplateByCondition(CashierTemplatePo po);

	public int updateCashierTemplate(CashierTemplatePo po);

	public int deleteCashierTemplate(CashierTemplatePo po);

}

/*
 * Declares create, condition query, update and delete on PayParaRulePo; create returns a Long, and
 * update and delete return an int.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.PayParaRulePo;

import java.util.List;

public interface PayParaRuleAtomService {

	public Long createPayParaRule(PayParaRulePo po);

	public List<PayParaRulePo> queryPayParaRuleByCondition(PayParaRulePo po);

	public int updatePayParaRule(PayParaRulePo po);

	public int deletePayParaRule(PayParaRulePo po);

}

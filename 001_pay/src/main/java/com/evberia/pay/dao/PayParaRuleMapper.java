/*
 * Declares create, query, update and delete of merchant payment priority rules through one
 * PayParaRulePo.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PayParaRulePo;

import java.util.List;

public interface PayParaRuleMapper{
	
	//创建商户支付优先级
	int createPayParaRule(PayParaRulePo rulepo);
	//查询商户支付优先级
	List<PayParaRulePo> queryPayParaRuleByCondition(PayParaRulePo rulepo);
	//修改商户支付优先级
	int updatePayParaRule(PayParaRulePo rulepo);
	//删除商户支付优先级
	int deletePayParaRule(PayParaRulePo rulepo);
	
	
}

/*
 * Guards PayParaRuleMapper calls that create, query, update and delete rule rows in
 * P_RULE_PAY_PARA. Every write checks its argument through a private validator and throws
 * ResourceException with RSP_CODE_PARA_NOT_NULL when a field is missing. Creation returns the id
 * the mapper writes back into the object. It throws RSP_CODE_DAO_ERROR when the insert affects no
 * row or leaves the id null. Queries return an empty list instead of null.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PayParaRuleAtomService;
import com.evberia.pay.dao.PayParaRuleMapper;
import com.evberia.pay.dao.po.PayParaRulePo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payParaRuleAtomService")
public class PayParaRuleAtomServiceImpl implements PayParaRuleAtomService {

	@Autowired
	private PayParaRuleMapper payParaRuleMapper;

	@Override
	public Long createPayParaRule(PayParaRulePo po) {
		validateArg(po);
		int createPayParaRule = payParaRuleMapper.createPayParaRule(po);
		// A row count below 1 means the insert failed, so the id is never read in that case.
		if(createPayParaRule < 1){
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_RULE_PAY_PARA时mapper insert方法返回值小于1，插入失败！");
		}
		
		// Only null is rejected here, so any non-null id the mapper sets is returned whatever its
		// value.
		if(po.getId()==null){
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_RULE_PAY_PARA后未返回插入的id");
		}
		return po.getId() ;
	}
	
	@Override
	public List<PayParaRulePo> queryPayParaRuleByCondition(PayParaRulePo po) {
		//new一个空对象
		if(po==null){
			 // A null condition is swapped for an empty object before the query.
			 po = new PayParaRulePo(); 
		}
		List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleMapper.queryPayParaRuleByCondition(po);
		// Null and empty results are both replaced by a new empty list.
		if(queryPayParaRuleByCondition == null || queryPayParaRuleByCondition.isEmpty()){
			return new ArrayList<PayParaRulePo>();
		}
		return queryPayParaRuleByCondition;
	}
	
	@Override
	public int updatePayParaRule(PayParaRulePo po) {
		// Update and delete both require only Id and return the mapper's row count, 0 included.
		validateArgUpdate(po);
		int updatePayParaRule = payParaRuleMapper.updatePayParaRule(po);
		return updatePayParaRule;
	}
	
	@Override
	public int deletePayParaRule(PayParaRulePo po) {
		validateArgDel(po);
		int deletePayParaRule = payParaRuleMapper.deletePayParaRule(po);
		return deletePayParaRule;
	}
	
	/**
	 * 
	 * 实现功能：验证删除入参合法性
	 *
	 * @param po
	 */
	private void validateArgDel(PayParaRulePo po){
		if(po==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除P_RULE_PAY_PARA入参po对象不能为空");
		}
		if(po.getId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除P_RULE_PAY_PARA入参属性Id不能为空");
		}
	}

	/**
	 * 
	 * 实现功能：验证更新入参合法性
	 *
	 * @param po
	 */
	private void validateArgUpdate(PayParaRulePo po){
		if(po==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新P_RULE_PAY_PARA入参po对象不能为空");
		}
		if(po.getId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新P_RULE_PAY_PARA入参属性ID不能为空");
		}
		
	}
	
	/**
	 * 
	 * 实现功能：验证插入参数合法性的方法
	 *
	 */
	private void validateArg(PayParaRulePo po){
		if(po==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_RULE_PAY_PARA入参po对象不能为空");
		}
		//插入前把ID置为null
		if(po.getId()!=null){
			// Clearing the id means the non-null check after the insert sees a value the mapper
			// set, not one left by the caller.
			po.setId(null);
		}
		if(po.getPaymentInsId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_RULE_PAY_PARA入参属性PaymentInsId不能为空");
		}
		// The trim() call rejects codes and names made only of whitespace, such as "  ".
		if(po.getParameterCode()==null || po.getParameterCode().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_RULE_PAY_PARA入参属性ParameterCode不能为空");
		}
		if(po.getParameterName()==null || po.getParameterName().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_RULE_PAY_PARA入参属性ParameterName不能为空");
		}
	}

}

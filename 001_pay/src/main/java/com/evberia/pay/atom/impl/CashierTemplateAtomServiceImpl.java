/*
 * Wraps the mapper for P_INFO_CASHIER_TEMPLATE, where the field cashierTemplate serves as the row
 * key. Inserts clear that key and expect the mapper to write it back, while updates and deletes
 * require it. Inserts also require a non-blank name, URL and flag. Queries replace a null or empty
 * result with a new list, and update and delete return the mapper's row count unchanged.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.dao.CashierTemplateMapper;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CashierTemplateAtomService原子服务<br/>
 * 收银台模板表
 * @see com.evberia.pay.atom.CashierTemplateAtomService
 *
 */
@Service("CashierTemplateAtomService")
public class CashierTemplateAtomServiceImpl implements CashierTemplateAtomService {

	@Autowired
	private CashierTemplateMapper cashierTemplateMapper;
	
	@Override
	public Long createCashierTemplate(CashierTemplatePo po) {
		validateArg(po);
		int rst = cashierTemplateMapper.createCashierTemplate(po);
		if(rst < 1){
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE时mapper insert方法" +
					"返回值小于1，插入失败！");
		}
		// Here the key is cashierTemplate rather than an id field; a null after a successful
		// insert means the mapper did not write the generated key back.
		if(po.getCashierTemplate() == null){ //DAO层未回显id
		    throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_CASHIER_TEMPLATE后未返回插入的id");
		}
		return po.getCashierTemplate();
	}
	

	@Override
	public List<CashierTemplatePo> queryCashierTemplateByCondition(CashierTemplatePo po) {
		if(po == null){
			po = new CashierTemplatePo(); //建立该对象是为查询所有
		}
		List<CashierTemplatePo> pos = cashierTemplateMapper.queryCashierTemplateByCondition(po);
		if(pos == null || pos.isEmpty()){
			return new ArrayList<CashierTemplatePo>(); //返回一个空集合
		}
		return pos;
	}

    @Override
	public int updateCashierTemplate(CashierTemplatePo po) {
		// Only the key is checked; the other fields go to the mapper as given.
		validateArgUpdate(po);
		int rst = cashierTemplateMapper.updateCashierTemplate(po);
		return rst;
	}

	@Override
	public int deleteCashierTemplate(CashierTemplatePo po) {
		validateArgDel(po);
		int rst = cashierTemplateMapper.deleteCashierTemplate(po);
		return rst;
	}

	private void validateArgDel(CashierTemplatePo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
		}
		// Delete and update both identify the row by cashierTemplate, so a null key is refused
		// before the mapper is called.
		if(po.getCashierTemplate() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_CASHIER_TEMPLATE入参属性CashierTemplate不能为空");
		}
	}

	private void validateArgUpdate(CashierTemplatePo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
		}
		if(po.getCashierTemplate() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_CASHIER_TEMPLATE入参属性CashierTemplate不能为空");
		}
	}

	private void validateArg(CashierTemplatePo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参po对象不能为空");
		}
		//插入前清空主键id，由DAO层回显
		if (po.getCashierTemplate() != null) {
			po.setCashierTemplate(null);
		}
		// Each text field must hold at least one non-space character, so a name made only of
		// spaces trims to empty and is rejected; checking stops at the first failure.
		if(po.getCashierTemplateName() == null || po.getCashierTemplateName().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateName不能为空");
		}
		if(po.getCashierTemplateUrl() == null || po.getCashierTemplateUrl().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性CashierTemplateUrl不能为空");
		}
		if(po.getFlag() == null || po.getFlag().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_CASHIER_TEMPLATE入参属性Flag不能为空");
		}
	}
}

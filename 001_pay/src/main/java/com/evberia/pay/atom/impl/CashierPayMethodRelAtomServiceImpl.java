/*
 * Guards the mapper for the P_REL_CASHIER_PAY_METHOD table, which links cashier templates to pay
 * methods, with null checks before each write. Inserts require cashierTemplate and payMethod and
 * return the id the mapper writes back. Deletes go by id, by cashierTemplate or by payMethod, each
 * with its own check and each returning the mapper's row count. Both queries turn a null or empty
 * result into a new empty list.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.CashierPayMethodRelAtomService;
import com.evberia.pay.dao.CashierPayMethodRelMapper;
import com.evberia.pay.dao.po.CashierPayMethodRelPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CashierPayMethodRelAtomService原子服务<br/>
 * 收银台模板支付方式关系表
 * @see com.evberia.pay.atom.CashierPayMethodRelAtomService
 *
 */
@Service("cashierPayMethodRelAtomService")
public class CashierPayMethodRelAtomServiceImpl implements CashierPayMethodRelAtomService {

	/**
	 * Every public method delegates to this mapper after its checks.
	 */
	@Autowired
	private CashierPayMethodRelMapper cashierPayMethodRelMapper;
	
	@Override
	public Long createCashierPayMethodRel(CashierPayMethodRelPo po) {
		// After this call the object's id is null and cashierTemplate and payMethod are set; the
		// mapper must fill the id back in for the check below to pass.
		validateArg(po);
		int rst = cashierPayMethodRelMapper.createCashierPayMethodRel(po);
		// Fewer than one affected row counts as a failed insert and is raised rather than
		// returned.
		if(rst < 1){
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_REL_CASHIER_PAY_METHOD时mapper insert方法" +
					"返回值小于1，插入失败！");
		}
		if(po.getId() == null){ //DAO层未回显id
		    throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_REL_CASHIER_PAY_METHOD后未返回插入的id");
		}
		return po.getId();
	}

	@Override
	public List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition(CashierPayMethodRelPo po) {
		if(po == null){
			po = new CashierPayMethodRelPo(); //建立该对象是为查询所有
		}
		List<CashierPayMethodRelPo> pos = cashierPayMethodRelMapper.queryCashierPayMethodRelByCondition(po);
		if(pos == null || pos.isEmpty()){
			return new ArrayList<CashierPayMethodRelPo>(); //返回一个空集合
		}
		return pos;
	}

	@Override
	public int updateCashierPayMethodRel(CashierPayMethodRelPo po) {
		validateArgUpdate(po);
		int rst = cashierPayMethodRelMapper.updateCashierPayMethodRel(po);
		return rst;
	}
	
	@Override
	public int deleteCashierPayMethodRel(CashierPayMethodRelPo po) {
		validateArgDel(po);
		int rst = cashierPayMethodRelMapper.deleteCashierPayMethodRel(po);
		return rst;
	}
	
	@Override
	public int deleteCashierPayMethodRelByCashierId(CashierPayMethodRelPo po) {
		// Only cashierTemplate is required here; id is not, unlike deleteCashierPayMethodRel.
		validateArgDel1(po);
		int rst = cashierPayMethodRelMapper.deleteCashierPayMethodRelByCashierId(po);
		return rst;
	}
	
	@Override
	public int deleteCashierPayMethodRelByPayMethod(CashierPayMethodRelPo po) {
		// This path has its own inline check, and only payMethod must be set.
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
		}
		if(po.getPayMethod() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象的属性PayMethod不能为空");
		}
		int rst = cashierPayMethodRelMapper.deleteCashierPayMethodRelByPayMethod(po);
		return rst;
	}
	
	/**
	 * 根据模板id批量查询P_REL_CASHIER_PAY_METHOD
	 */
	@Override
	public List<CashierPayMethodRelPo> queryCashierPayMethodByCashiers(List<Long> list) {
		// Unlike queryCashierPayMethodRelByCondition, which widens a null argument, a null or
		// empty id list is rejected before it reaches the mapper.
		if(list == null || list.isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据模板id查询P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
		}
		List<CashierPayMethodRelPo> pos = cashierPayMethodRelMapper.queryCashierPayMethodByCashiers(list);
		if(pos == null || pos.isEmpty()){
			return new ArrayList<CashierPayMethodRelPo>(); //返回一个空集合
		}
		return pos;
	}

	/**
	 * Used only by deleteCashierPayMethodRelByCashierId, whose filter field is the one checked
	 * here.
	 */
	private void validateArgDel1(CashierPayMethodRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
		}
		if(po.getCashierTemplate() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据模板id删除P_REL_CASHIER_PAY_METHOD入参属性CashierTemplate不能为空");
		}
	}

	private void validateArgDel(CashierPayMethodRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
		}
		if(po.getId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_CASHIER_PAY_METHOD入参属性Id不能为空");
		}
	}

	private void validateArgUpdate(CashierPayMethodRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
		}
		if(po.getId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_CASHIER_PAY_METHOD入参属性Id不能为空");
		}
	}

	/**
	 * Mutates the argument: a caller-set id is discarded before the required-field checks and
	 * stays discarded even when a check then throws.
	 */
	private void validateArg(CashierPayMethodRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_CASHIER_PAY_METHOD入参po对象不能为空");
		}
		//插入前清空主键id，由DAO层回显
		if (po.getId() != null) {
			po.setId(null);
		}
		
		if(po.getCashierTemplate() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_CASHIER_PAY_METHOD入参属性CashierTemplate不能为空");
		}
		if(po.getPayMethod() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_CASHIER_PAY_METHOD入参属性PayMethod不能为空");
		}
	}
}

/*
 * Applies argument checks around PayParaInfoAttrMapper to create, query, update and delete
 * attribute rows of P_INFO_PAY_PARA_ATTR, each carrying the payParaId of its parent parameter.
 * Create, update and single delete first run a private validator that throws ResourceException
 * with RSP_CODE_PARA_NOT_NULL, and a failed insert throws RSP_CODE_DAO_ERROR. Update and single
 * delete address a row by attrId, while deletePayParaInfoAttrByParaId removes by payParaId alone.
 * Queries never return null.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.dao.PayParaInfoAttrMapper;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payParaInfoAttrAtomService")
public class PayParaInfoAttrAtomServiceImpl implements PayParaInfoAttrAtomService {

	private final static Logger logger = LoggerFactory.getLogger(PayParaInfoAttrAtomServiceImpl.class);
	
	@Autowired
	private PayParaInfoAttrMapper payParaInfoAttrMapper;

	@Override
	public int createPayParaInfoAttr(PayParaInfoAttrPo po) {
		varlidateCreateArg(po);
		int createPayParaInfoAttr = payParaInfoAttrMapper.createPayParaInfoAttr(po);
		// Unlike the parameter create, this returns the affected-row count, not a generated id. A
		// count below 1 is raised as a data-access error.
		if(createPayParaInfoAttr < 1){
			logger.error("插入P_INFO_PAY_PARA_ATTR时mapper返回数字小于1");
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_PAY_PARA_ATTR表，insert sql语句返回的值小于1，没有成功插入数据！");
		}
		return createPayParaInfoAttr;
	}

	@Override
	public List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition(PayParaInfoAttrPo po) {
		//如果po对象为null，就new一个空的对象
		if(po==null){
			 // A null condition becomes an empty object, so the mapper never receives null.
			 po = new PayParaInfoAttrPo(); 
		}
		
		//查询数据
		List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition = this.payParaInfoAttrMapper.queryPayParaInfoAttrByCondition(po);
		
		//如果查询没有数据，就返回一个空的list，否则后面调用这个方法的业务逻辑会有空指针
		if(queryPayParaInfoAttrByCondition == null || queryPayParaInfoAttrByCondition.isEmpty()){
			// Null and empty results both become a new empty list, so callers can iterate without
			// checking for null.
			return new ArrayList<PayParaInfoAttrPo>();
		}
		return queryPayParaInfoAttrByCondition;
	}

	@Override
	public int updatePayParaInfoAttr(PayParaInfoAttrPo po) {
		// Requires attrId. The mapper's row count is returned even when it is 0.
		VlidateUpdate(po);
		int updatePayParaInfoAttr = this.payParaInfoAttrMapper.updatePayParaInfoAttr(po);
		return updatePayParaInfoAttr;
	}

	@Override
	public int deletePayParaInfoAttr(PayParaInfoAttrPo po) {
		// Requires attrId and returns the mapper's affected-row count unchanged.
		VlidateDelete(po);
		int deletePayParaInfoAttr = payParaInfoAttrMapper.deletePayParaInfoAttr(po);
		return deletePayParaInfoAttr;
	}
	
	/**
	 * 
	 * 实现功能：插入P_INFO_PAY_PARA_ATTR入参对象进行校验
	 *
	 * @param po
	 */
	private void varlidateCreateArg(PayParaInfoAttrPo po){
		if(po==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getAttrId()!=null){
			 // A caller-supplied attrId is dropped before the insert.
			 po.setAttrId(null);
		}
		// An attribute cannot be created without the payParaId of its parent parameter.
		if(po.getPayParaId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象属性PayParaId不能为空！");
		}
		// Codes and values made only of whitespace, such as " ", count as missing because of
		// trim().
		if(po.getAttrCode() == null || po.getAttrCode().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象属性AttrCode不能为空！");
		}
		if(po.getAttrValue() == null || po.getAttrValue().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA_ATTR入参对象属性AttrValue不能为空！");
		}
	}
	
	/**
	 * 
	 * 实现功能：更新P_INFO_PAY_PARA_ATTR表的入参对象校验
	 *
	 * @param po
	 */
	private void VlidateUpdate(PayParaInfoAttrPo po){
		if(po==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getAttrId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新P_INFO_PAY_PARA_ATTR表入参对象属性AttrId不能为空！");
		}
	
	}
	
	/**
	 * 
	 * 实现功能：删除P_INFO_PAY_PARA_ATTR表入参对象校验
	 *
	 * @param po
	 */
	private void VlidateDelete(PayParaInfoAttrPo po){
		if(po==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getAttrId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除P_INFO_PAY_PARA_ATTR表入参对象属性AttrId不能为空！");
		}
	}

	@Override
	public int deletePayParaInfoAttrByParaId(PayParaInfoAttrPo po) {
		// This delete checks payParaId, not attrId, since it removes by parent parameter.
		if(po==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","根据paraid删除P_INFO_PAY_PARA_ATTR入参对象不能为空！");
		}
		if(po.getPayParaId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","根据paraid删除P_INFO_PAY_PARA_ATTR表入参对象属性PayParaId不能为空！");
		}

		//只用paraid作为删除条件，放到新的对象里
		Long payParaId = po.getPayParaId();
		// A fresh object holding only payParaId is built, so other fields set on the caller's po
		// cannot narrow the condition-based delete. With payParaId 5, the condition carries just
		// 5, and the caller's object is left unchanged.
		po = new PayParaInfoAttrPo();
		po.setPayParaId(payParaId);
		// The count of removed rows is returned as the mapper reports it.
		int deletePayParaInfoAttrByCondition = payParaInfoAttrMapper.deletePayParaInfoAttrByCondition(po);
		return deletePayParaInfoAttrByCondition;
		
	}

}

/*
 * Implements the business-system-to-cashier-template relation operations over RelBusiCashierMapper
 * and is registered with Spring as relBusiCashierAtomService. Insert validates its input with
 * validateArg before it touches the mapper. Delete checks only busiId. Query does no checking and
 * substitutes an empty object for a null argument.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.dao.RelBusiCashierMapper;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * RelBusiCashierAtomService原子服务<br/>
 * 业务系统与收银台模板关系表
 * @see com.evberia.pay.atom.RelBusiCashierAtomService
 *
 */
@Service("relBusiCashierAtomService")
public class RelBusiCashierAtomServiceImpl implements RelBusiCashierAtomService {

	@Autowired
	private RelBusiCashierMapper relBusiCashierMapper;

	@Override
	public int createRelBusiCashier(RelBusiCashierPo po) {
		validateArg(po);
		int rst = relBusiCashierMapper.createRelBusiCashier(po);
		// The mapper must return at least 1; 0 or less becomes a ResourceException with
		// RSP_CODE_DAO_ERROR, so a value that is returned is always at least 1.
		if(rst < 1){
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_REL_BUSI_CASHIER时mapper insert方法" +
					"返回值小于1，插入失败！");
		}
		return rst;
	}

	@Override
	public List<RelBusiCashierPo> queryRelBusiCashier(RelBusiCashierPo po) {
		if(po == null){
			po = new RelBusiCashierPo(); //建立该对象是为查询所有
		}
		List<RelBusiCashierPo> pos = relBusiCashierMapper.queryRelBusiCashier(po);
		// Null and empty mapper results both become a new empty ArrayList, so callers always get a
		// non-null list and can call isEmpty without a null check.
		if(pos == null || pos.isEmpty()){
			return new ArrayList<RelBusiCashierPo>(); //返回一个空集合
		}
		return pos;
	}

	@Override
	public int deleteRelBusiCashierByBusiId(RelBusiCashierPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据busiId删除P_REL_BUSI_CASHIER入参po对象不能为空");
		}
		if(po.getBusiId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据busiId删除P_REL_BUSI_CASHIER入参属性BusiId不能为空");
		}
		//只按busiId删除
		Long busiId = po.getBusiId();
		// Swaps in a fresh object that holds only busiId, so no other field the caller set reaches
		// the mapper, and the caller's own object is left unchanged.
		po = new RelBusiCashierPo();
		po.setBusiId(busiId);
		// Unlike create, the mapper result is returned as is, so a result of 0 comes back without
		// an error.
		int rst = relBusiCashierMapper.deleteRelBusiCashier(po);
		return rst;
	}

	private void validateArg(RelBusiCashierPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参po对象不能为空");
		}
		if(po.getBusiId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参属性BusiId不能为空");
		}
		// Checks run in order and the first failure throws. For example, busiId 5 with reqWay set
		// to three spaces trims to empty and fails here, before cashierTemplate is looked at.
		if(po.getReqWay() == null || po.getReqWay().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参属性ReqWay不能为空");
		}
		if(po.getCashierTemplate() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_CASHIER入参属性CashierTemplate不能为空");
		}
	}
}

/*
 * Wraps the mapper for the P_REL_BUSI_SYSTEM_MERCHANT table with argument checks, so each write
 * either reaches the mapper with its required fields present or fails with a ResourceException
 * carrying RSP_CODE_PARA_NOT_NULL. Inserts check both the mapper's row count and the id it writes
 * back onto the passed object. Queries never return null, and updates and deletes hand the
 * mapper's row count straight back. No state is kept beyond the injected mapper.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.BusiSystemMerchantRelAtomService;
import com.evberia.pay.dao.BusiSystemMerchantRelMapper;
import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BusiSystemMerchantRelAtomService原子服务<br/>
 * 业务系统商家关系表
 * @see com.evberia.pay.atom.BusiSystemMerchantRelAtomService
 *
 */
@Service("busiSystemMerchantRelAtomService")
public class BusiSystemMerchantRelAtomServiceImpl implements BusiSystemMerchantRelAtomService {

	/**
	 * Every public method ends in exactly one call on this mapper, after its own checks.
	 */
	@Autowired
	private BusiSystemMerchantRelMapper busiSystemMerchantRelMapper;
	
	@Override
	public Long createBusiSystemMerchantRel(BusiSystemMerchantRelPo po) {
		// Clears any id the caller set and checks busiId, merchantId and reqWay, so the id read
		// after the insert can only have come from the mapper.
		validateArg(po);
		int rst = busiSystemMerchantRelMapper.createBusiSystemMerchantRel(po);
		// A count of 0 means no row went in, and that is raised as a DAO error rather than
		// returned.
		if(rst < 1){
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_REL_BUSI_SYSTEM_MERCHANT时mapper insert方法" +
					"返回值小于1，插入失败！");
		}
		if(po.getId() == null){ //DAO层未回显id
		    throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_REL_BUSI_SYSTEM_MERCHANT后未返回插入的id");
		}
		return po.getId();
	}

	@Override
	public List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition(BusiSystemMerchantRelPo po) {
		if(po == null){
			po = new BusiSystemMerchantRelPo(); //建立该对象是为查询所有
		}
		List<BusiSystemMerchantRelPo> pos = busiSystemMerchantRelMapper.queryBusiSystemMerchantByCondition(po);
		// Callers get an empty list both for a null and for an empty mapper result, so they can
		// iterate without a null check.
		if(pos == null || pos.isEmpty()){
			return new ArrayList<BusiSystemMerchantRelPo>(); 
		}
		return pos;
	}

	@Override
	public int updateBusiSystemMerchantRel(BusiSystemMerchantRelPo po) {
		validateArgUpdate(po);
		// The row count is returned as is; 0, meaning no row matched the id, is not treated as an
		// error here.
		int rst = busiSystemMerchantRelMapper.updateBusiSystemMerchantRel(po);
		return rst;
	}
	
	@Override
	public int deleteBusiSystemMerchantRel(BusiSystemMerchantRelPo po) {
		validateArgDel(po);
		int rst = busiSystemMerchantRelMapper.deleteBusiSystemMerchantRel(po);
	return rst;
	}

	@Override
	public int deleteBusiSystemMerchantRelByBusiReqWayMerchant(BusiSystemMerchantRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT" +
					"入参po对象不能为空");
		}
		if(po.getBusiId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT" +
					"入参属性BusiId不能为空");
		}
		if(po.getMerchantId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT" +
					"入参属性MerchantId不能为空");
		}
		// trim() makes a blank reqWay such as "  " fail the same way as a missing one.
		if(po.getReqWay() == null || po.getReqWay().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据busiId,merchantId,reqWay删除P_REL_BUSI_SYSTEM_MERCHANT" +
					"入参属性ReqWay不能为空");
		}
		int rst = busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(po);
		return rst;
	}

	private void validateArgDel(BusiSystemMerchantRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
		}
		if(po.getId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_BUSI_SYSTEM_MERCHANT入参属性Id不能为空");
		}
	}

	private void validateArgUpdate(BusiSystemMerchantRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
		}
		if(po.getId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_BUSI_SYSTEM_MERCHANT入参属性Id不能为空");
		}
	}

	private void validateArg(BusiSystemMerchantRelPo po) {
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
		}
		//插入前清空主键id，由DAO层回显
		if (po.getId() != null) {
			po.setId(null);
		}
		// The id has already been cleared at this point, so an object that then fails one of these
		// checks goes back to the caller without its id.
		if(po.getBusiId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参属性BusiId不能为空");
		}
		if(po.getMerchantId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参属性MerchantId不能为空");
		}
		if(po.getReqWay() == null || po.getReqWay().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_BUSI_SYSTEM_MERCHANT入参属性ReqWay不能为空");
		}
	}

	@Override
	public int deleteBusiSystemMerchantRelByMerchant( BusiSystemMerchantRelPo po ){
		if(po == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据merchantId删除P_REL_BUSI_SYSTEM_MERCHANT入参po对象不能为空");
		}
		if(po.getMerchantId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据merchantId删除P_REL_BUSI_SYSTEM_MERCHANT入参属性MerchantId不能为空");
		}
		// Only merchantId is copied into a fresh object, so busiId, reqWay or any other field the
		// caller set is not passed to the mapper.
		Long merchantId = po.getMerchantId();
		po = new BusiSystemMerchantRelPo();
		po.setMerchantId(merchantId);
		int rst = busiSystemMerchantRelMapper.deleteBusiSystemMerchantRelByBusiReqWayMerchant(po);
		return rst;
	}
}

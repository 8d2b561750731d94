/*
 * Validates relation records between a merchant and a pay method and hands them to
 * MerchantPayMethodRelMapper for insert, conditional query and update. It also offers three kinds
 * of delete: by id, by pay method and by merchant. Every write checks its key fields first and
 * throws RSP_CODE_PARA_NOT_NULL when one is missing, then calls the mapper once. Create also fails
 * with RSP_CODE_DAO_ERROR if no row is inserted or no id comes back.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.dao.MerchantPayMethodRelMapper;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchantPayMethodRelAtomService")
public class MerchantPayMethodRelAtomServiceImpl implements MerchantPayMethodRelAtomService {

	@Autowired
	private MerchantPayMethodRelMapper merchantPayMethodRelMapper;

	@Override
	public Long createMerchantPayMethodRel(MerchantPayMethodRelPo po) {
		// After validateArg the id is null and merchantId, payMethod and payParaId are all set.
		validateArg(po);
		int createMerchantPayMethodRel = merchantPayMethodRelMapper.createMerchantPayMethodRel(po);
		if (createMerchantPayMethodRel < 1) {
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_REL_MERCHANT_PAY_METHOD时mapper insert方法返回值小于1，插入失败！");
		}
		// This relies on the insert filling po's id; a null id after a row count of 1 still fails.
		if (po.getId() == null) {
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_REL_MERCHANT_PAY_METHOD后未返回插入的id");
		}
		return po.getId(); // 主键返回
	}

	@Override
	public List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition(MerchantPayMethodRelPo po) {
		// A null condition is swapped for an empty object, and a null or empty result comes back
		// as a new empty list.
		if (po == null) {
			po = new MerchantPayMethodRelPo();
		}
		List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelMapper.queryMerchantPayMethodRelByCondition(po);
		if (queryMerchantPayMethodRelByCondition == null || queryMerchantPayMethodRelByCondition.isEmpty()) {
			return new ArrayList<MerchantPayMethodRelPo>();
		}
		return queryMerchantPayMethodRelByCondition;
	}

	@Override
	public int updateMerchantPayMethodRel(MerchantPayMethodRelPo po) {
		validateArgUpdate(po);
		int updateMerchantPayMethodRel = merchantPayMethodRelMapper.updateMerchantPayMethodRel(po);
		return updateMerchantPayMethodRel;
	}

	@Override
	public int deleteMerchantPayMethodRel(MerchantPayMethodRelPo po) {
		validateArgDel(po);
		// The mapper's row count is returned unchanged, so an id that matches nothing yields 0
		// rather than an exception.
		int deleteMerchantPayMethodRel = merchantPayMethodRelMapper.deleteMerchantPayMethodRel(po);
		return deleteMerchantPayMethodRel;
	}

	@Override
	public int deleteMerchantPayMethodRelByPayMethod(MerchantPayMethodRelPo po) {
		// Only payMethod is required; any other fields left set on po go to the mapper as well.
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getPayMethod() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参po对象的属性PayMethod不能为空");
		}
		int deleteMerchantPayMethodRelByPayMethod = merchantPayMethodRelMapper.deleteMerchantPayMethodRelByPayMethod(po);
		return deleteMerchantPayMethodRelByPayMethod;
	}

	private void validateArgDel(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getId() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_REL_MERCHANT_PAY_METHOD入参属性Id不能为空");
		}
	}

	private void validateArgUpdate(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getId() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_REL_MERCHANT_PAY_METHOD入参属性Id不能为空");
		}
	}

	private void validateArg(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		// A preset id is cleared rather than rejected, which alters the caller's object.
		if (po.getId() != null) {
			po.setId(null);
		}
		if (po.getMerchantId() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参属性MerchantId不能为空");
		}
		if (po.getPayMethod() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参属性PayMethod不能为空");
		}
		if (po.getPayParaId() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_REL_MERCHANT_PAY_METHOD入参属性PayParaId不能为空");
		}
	}

	@Override
	public int deleteMerchantPayMethodRelByMerchantId(MerchantPayMethodRelPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据商户id删除P_REL_MERCHANT_PAY_METHOD入参po对象不能为空");
		}
		if (po.getMerchantId() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据商户id删除P_REL_MERCHANT_PAY_METHOD入参po对象属性不能为空");
		}
		// Only merchantId is copied into a fresh object, so fields the caller set, such as id or
		// payMethod, cannot narrow the conditional delete, and the caller's object is left
		// unchanged. For example, with merchantId 7 and payMethod 3 set on the input, the
		// condition passed to the mapper holds merchantId 7 alone.
		Long merchantId = po.getMerchantId();
		po = new MerchantPayMethodRelPo();
		po.setMerchantId(merchantId);
		return merchantPayMethodRelMapper.deleteMerchantPayMethodRelByCondition(po);
	}

}

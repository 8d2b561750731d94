/*
 * Validates merchant records and passes them to MerChantInfoMapper for insert, query, update and
 * delete. Bad input or a failed insert becomes a ResourceException carrying a code and a message.
 * Each write method runs its own private check first and then calls the mapper once. Only create
 * inspects what the mapper did after the call, and query never hands back null.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.dao.MerChantInfoMapper;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("merchantInfoAtomService")
public class MerchantInfoAtomServiceImpl implements MerchantInfoAtomService {

	@Autowired
	private MerChantInfoMapper merChantInfoMapper;

	@Override
	public Long createMerChantInfo(MerChantInfoPo po) {
		// validateArg clears any merchantId the caller set, so the key comes from the insert
		// rather than from the input.
		validateArg(po);
		int createMerChantInfo = merChantInfoMapper.createMerChantInfo(po);
		if (createMerChantInfo < 1) {
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_MERCHANT时mapper insert方法返回值小于1，插入失败！");
		}
		// The insert is expected to write the new key back into po; if it stays null, even a row
		// count of 1 ends in a DAO error.
		if (po.getMerchantId() == null) {
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_MERCHANT后未返回插入的id");
		}
		return po.getMerchantId(); // 主键返回
	}

	@Override
	public List<MerChantInfoPo> queryMerChantInfoByCondition(MerChantInfoPo po) {
		// A null condition becomes an empty object, so the mapper never receives null, and a null
		// or empty result is replaced by a new empty list.
		if (po == null) {
			po = new MerChantInfoPo();
		}
		List<MerChantInfoPo> querycreateMerChantInfoByCondition = merChantInfoMapper.queryMerChantInfoByCondition(po);
		if (querycreateMerChantInfoByCondition == null || querycreateMerChantInfoByCondition.isEmpty()) {
			return new ArrayList<MerChantInfoPo>();
		}
		return querycreateMerChantInfoByCondition;
	}

	@Override
	public int updateMerChantInfo(MerChantInfoPo po) {
		validateArgUpdate(po);
		// The mapper's row count is returned as is; 0 is not treated as an error here.
		int updateMerChantInfo = merChantInfoMapper.updateMerChantInfo(po);
		return updateMerChantInfo;
	}

	@Override
	public int deleteMerChantInfo(MerChantInfoPo po) {
		validateArgDel(po);
		int deleteMerChantInfo = merChantInfoMapper.deleteMerChantInfo(po);
		return deleteMerChantInfo;
	}

	private void validateArgDel(MerChantInfoPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_MERCHANT入参po对象不能为空");
		}
		if (po.getMerchantId() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_MERCHANT入参属性MerchantId不能为空");
		}
	}

	private void validateArgUpdate(MerChantInfoPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_MERCHANT入参po对象不能为空");
		}
		if (po.getMerchantId() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_MERCHANT入参属性MerchantId不能为空");
		}
	}

	private void validateArg(MerChantInfoPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_MERCHANT入参po对象不能为空");
		}
		// This mutates the caller's object: a preset id is dropped rather than rejected.
		if (po.getMerchantId() != null) {
			po.setMerchantId(null);
		}
		if (po.getMerchantName() == null || po.getMerchantName().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_MERCHANT入参属性MerchantName不能为空");
		}
		// Flag is compared after trimming and must be exactly "1" or "0", but only the comparison
		// uses the trimmed form, so " 1 " passes and is stored with its spaces.
		if (po.getFlag() == null || po.getFlag().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_MERCHANT入参属性Flag不能为空");
		} else if (!"1".equals(po.getFlag().trim()) && !"0".equals(po.getFlag().trim())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_MATCH", "插入P_INFO_MERCHANT入参属性Flag不在系统定义范围之内");
		}

	}

}

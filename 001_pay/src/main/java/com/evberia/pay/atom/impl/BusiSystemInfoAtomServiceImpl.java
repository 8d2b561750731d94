/*
 * Wraps the business-system mapper with argument checks and result normalisation for insert,
 * query, update and delete. Insert clears any id the caller gave, requires name, state, both RSA
 * keys and the sign key, and returns the id the mapper writes into the same object. Update and
 * delete need only the id and return the mapper's row count unchanged, so zero means nothing
 * matched and is not an error. Both queries turn a null argument into an empty one and never
 * return null.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.dao.BusiSystemInfoMapper;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("busiSystemInfoAtomService")
public class BusiSystemInfoAtomServiceImpl implements BusiSystemInfoAtomService {
    @Autowired
    private BusiSystemInfoMapper busiSystemInfoMapper;

    @Override
    public Long crateBusiSystemInfo(BusiSystemInfoPO po) {
        // 检查参数
        validateArg(po);
        // 调用mapper的插入方法
        int crateBusiSystemInfo = busiSystemInfoMapper.crateBusiSystemInfo(po);
        if (crateBusiSystemInfo < 1) {
            throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_BUSI_SYSTEM时mapper insert方法返回值小于1，插入失败！");
        } else {
            if (po.getBusiId() == null) {
                throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_BUSI_SYSTEM后未返回插入的id");
            }
            return po.getBusiId();
        }
    }

    @Override
    public List<BusiSystemInfoPO> queryBusiSystemInfoByCondition(BusiSystemInfoPO po) {
        // A null condition becomes a new PO with no fields set, which goes to the mapper as it is.
        if (po == null) {
            po = new BusiSystemInfoPO();
        }
        List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoMapper.queryBusiSystemInfoByCondition(po);
        // Null and empty mapper results both come back as a new empty list.
        if (queryBusiSystemInfoByCondition == null || queryBusiSystemInfoByCondition.isEmpty()) {
            return new ArrayList<>();
        } else {
            return queryBusiSystemInfoByCondition;
        }
    }

    @Override
    public int updateBusiSystemInfo(BusiSystemInfoPO po) {
        // 检查参数
        validateArgUpdate(po);
        // 调用mapper的 更新方法
        int updateBusiSystemInfo = busiSystemInfoMapper.updateBusiSystemInfo(po);

        return updateBusiSystemInfo;
    }

    @Override
    public int deleteBusiSystemInfo(BusiSystemInfoPO po) {
        // 检查参数
        validateArgDel(po);
        // 调用mapper的 删除方法
        int deleteBusiSystemInfo = busiSystemInfoMapper.deleteBusiSystemInfo(po);
        return deleteBusiSystemInfo;
    }

    @Override
    public List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList(List<Long> list) {
        // A null id list becomes an empty list before the mapper call, and an empty mapper result
        // is handled like any other.
        if (list == null) {
            list = new ArrayList<>();
        }
        List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList = busiSystemInfoMapper.queryBusiSystemInfoByBusiList(list);
        if (queryBusiSystemInfoByBusiList == null || queryBusiSystemInfoByBusiList.isEmpty()) {
            return new ArrayList<>();
        } else {
            return queryBusiSystemInfoByBusiList;
        }

    }

    /**
     * Delete and update run the same two checks, a non-null po and a non-null BusiId, and differ
     * only in their messages.
     */
    private void validateArgDel(BusiSystemInfoPO po) {
        if (po == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_BUSI_SYSTEM入参po对象不能为空");
        }
        if (po.getBusiId() == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除P_INFO_BUSI_SYSTEM入参属性BusiId不能为空");
        }
    }

    private void validateArgUpdate(BusiSystemInfoPO po) {
        if (po == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_BUSI_SYSTEM入参po对象不能为空");
        }
        if (po.getBusiId() == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新P_INFO_BUSI_SYSTEM入参属性BusiId不能为空");
        }
    }

    private void validateArg(BusiSystemInfoPO po) {
        if (po == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参po对象不能为空");
        }
        // Any id the caller supplied is dropped, so the new row's id comes only from the mapper,
        // and crateBusiSystemInfo treats a still-null id as a failure.
        if (po.getBusiId() != null) {
            po.setBusiId(null);
        }
        // Each required text field needs at least one non-space character; a name of three spaces
        // trims to empty and is rejected. The checks run in order, so the first missing field
        // decides the message.
        if (po.getBusiName() == null || po.getBusiName().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性BusiName不能为空");
        }
        if (po.getState() == null || po.getState().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性State不能为空");
        }
        if (po.getRsaPrivateKey() == null || po.getRsaPrivateKey().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性RsaPrivateKey不能为空");
        }
        if (po.getRsaPublicKey() == null || po.getRsaPublicKey().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性RsaPublicKey不能为空");
        }
        if (po.getSignKey() == null || po.getSignKey().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入P_INFO_BUSI_SYSTEM入参属性SignKey不能为空");
        }
    }

}

/*
 * Stores a user binding built from the request. Account number, user number and user type are
 * copied as they are, while a missing merchant id or create time gets a default. Any exception
 * from the insert propagates to the caller.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcUserBindInsertService;
import com.evberia.pay.busi.bo.PmcUserBindInsertReqBO;
import com.evberia.pay.dao.UserBindExtMapper;
import com.evberia.pay.dao.po.UserBindExtPO;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户绑定缓存入库
 */
@Service
public class PmcUserBindInsertServiceImpl implements PmcUserBindInsertService{

    @Autowired
    private UserBindExtMapper userBindExtMapper;
    
    @Override
    public void PmcUserBindInsert(PmcUserBindInsertReqBO pmcUserBindInsertReqBO) throws Exception {
        UserBindExtPO userBindExtPO = new UserBindExtPO();
        userBindExtPO.setAccNbr(pmcUserBindInsertReqBO.getAccNbr());
        userBindExtPO.setUserNo(pmcUserBindInsertReqBO.getUserNo());
        userBindExtPO.setUserType(pmcUserBindInsertReqBO.getUserType());
        // A null merchant id is stored as 0 rather than null; otherwise the boxed value is unboxed
        // to a long.
        userBindExtPO.setMerchantId(pmcUserBindInsertReqBO.getMerchantId() == null ? 0L : pmcUserBindInsertReqBO.getMerchantId().longValue());
        // A create time given in the request wins; the current time is used only when it is
        // absent.
        userBindExtPO.setCreateTime(pmcUserBindInsertReqBO.getCreateTime() == null ? new Date() : pmcUserBindInsertReqBO.getCreateTime());
        
        userBindExtMapper.insert(userBindExtPO);
    }
}

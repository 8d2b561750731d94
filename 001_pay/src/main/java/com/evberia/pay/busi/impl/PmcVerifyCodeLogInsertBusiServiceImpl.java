/*
 * Writes one verification-code log row by copying seven fields from the request onto a log record
 * and inserting it through the mapper. No checks or defaults are applied, so null fields are
 * passed on unchanged, and any exception from the insert propagates to the caller.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcVerifyCodeLogInsertBusiService;
import com.evberia.pay.busi.bo.PmcVerifyCodeLogInsertReqBO;
import com.evberia.pay.dao.OrderVfLogMapper;
import com.evberia.pay.dao.po.OrderVfLogPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 验证码下发日志表入库
 */
@Service
public class PmcVerifyCodeLogInsertBusiServiceImpl implements PmcVerifyCodeLogInsertBusiService{

    @Autowired
    private OrderVfLogMapper orderVfLogMapper;
    @Override
    public void PmcVerifyCodeLogInsert(PmcVerifyCodeLogInsertReqBO pmcVerifyCodeLogInsertReqBO) throws Exception {
        OrderVfLogPO orderVfLogPO = new OrderVfLogPO();
        // The log id is taken from the request rather than generated here.
        orderVfLogPO.setVfId(pmcVerifyCodeLogInsertReqBO.getVfId());
        orderVfLogPO.setAccNbr(pmcVerifyCodeLogInsertReqBO.getAccNbr());
        orderVfLogPO.setVfCode(pmcVerifyCodeLogInsertReqBO.getVfCode());
        orderVfLogPO.setReqCode(pmcVerifyCodeLogInsertReqBO.getReqCode());
        orderVfLogPO.setReqTime(pmcVerifyCodeLogInsertReqBO.getReqTime());
        orderVfLogPO.setVfState(pmcVerifyCodeLogInsertReqBO.getVfState());
        orderVfLogPO.setVfDesc(pmcVerifyCodeLogInsertReqBO.getVfDesc());
        orderVfLogMapper.insert(orderVfLogPO);

    }
}

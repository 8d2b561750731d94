/*
 * Builds a verification-code record from every field of the request, including vfId, accNbr,
 * state, code and its create, expiry and verification times, and passes it to the mapper's
 * updateById. The request's vfId identifies the row. Exceptions from the mapper propagate to the
 * caller because the method declares throws Exception.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcVerifyCodeUpdateBusiService;
import com.evberia.pay.busi.bo.PmcVerifyCodeUpdateReqBO;
import com.evberia.pay.dao.OrderVfCodeMapper;
import com.evberia.pay.dao.po.OrderVfCodePO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PmcVerifyCodeUpdateBusiServiceImpl implements PmcVerifyCodeUpdateBusiService {
    @Autowired
    private OrderVfCodeMapper orderVfCodeMapper;
    @Override
    public void PmcVerifyCodeUpdate(PmcVerifyCodeUpdateReqBO PmcVerifyCodeUpdateReqBO)throws Exception{
        OrderVfCodePO record = new OrderVfCodePO();
        record.setVfId(PmcVerifyCodeUpdateReqBO.getVfId());
        record.setAccNbr(PmcVerifyCodeUpdateReqBO.getAccNbr());
        record.setState(PmcVerifyCodeUpdateReqBO.getState());
        record.setVfCode(PmcVerifyCodeUpdateReqBO.getVfCode());
        record.setCreateTime(PmcVerifyCodeUpdateReqBO.getCreateTime());
        record.setExpTime(PmcVerifyCodeUpdateReqBO.getExpTime());
        record.setVfTime(PmcVerifyCodeUpdateReqBO.getVfTime());
        orderVfCodeMapper.updateById(record);
    }
}

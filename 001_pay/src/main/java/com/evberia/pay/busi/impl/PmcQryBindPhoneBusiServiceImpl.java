/*
 * Looks up the phone number bound to a user and reports the outcome as a code and a name on a
 * response object, never as a return of null. A blank user id returns code 8888 before any query
 * runs. Otherwise the bind table is queried by user number through the mapper. A found record and
 * an absent one both return 0000, told apart only by the name text and whether the phone is set.
 * Any exception from the mapper becomes a ResourceException.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.PmcQryBindPhoneBusiService;
import com.evberia.pay.busi.bo.req.PmcQryBindPhoneReqBO;
import com.evberia.pay.busi.bo.rsp.PmcQryBindPhoneRspBO;
import com.evberia.pay.dao.UserBindExtMapper;
import com.evberia.pay.dao.po.UserBindExtPO;
import com.ohaotian.base.common.exception.ResourceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 支付处理-查询用户绑定的手机号
 */
public class PmcQryBindPhoneBusiServiceImpl implements PmcQryBindPhoneBusiService {

    @Autowired
    private UserBindExtMapper userBindExtMapper;

    @Override
    public PmcQryBindPhoneRspBO qryBindPhone(PmcQryBindPhoneReqBO pmcQryBindPhoneReqBO) {
        // Created before validation so the early return for a blank id has an object to fill and
        // return.
        PmcQryBindPhoneRspBO pmcQryBindPhoneRspBO = new PmcQryBindPhoneRspBO();
        
        //入参校验
        if(StringUtils.isEmpty(pmcQryBindPhoneReqBO.getUserId())) {
            pmcQryBindPhoneRspBO.setRspCode("8888");
            pmcQryBindPhoneRspBO.setRspName("userId为空");
            return pmcQryBindPhoneRspBO;
        }
        
        //查询此用户已经绑定的号码
        UserBindExtPO userBindExtPO = new UserBindExtPO();
        // Only the user number is set on the query object, so it is the sole value handed to
        // getModelBy for matching.
        userBindExtPO.setUserNo(pmcQryBindPhoneReqBO.getUserId());

        try {
            // The query object is replaced by the lookup result, so the variable is null when
            // nothing matches.
            userBindExtPO = userBindExtMapper.getModelBy(userBindExtPO);

            if (null != userBindExtPO) {
                pmcQryBindPhoneRspBO.setPhoneNbr(userBindExtPO.getAccNbr());
                pmcQryBindPhoneRspBO.setRspCode("0000");
                pmcQryBindPhoneRspBO.setRspName("成功");
            } else {
                // A missing binding is still code 0000; callers must check the phone number or the
                // name to tell it from a hit.
                pmcQryBindPhoneRspBO.setRspCode("0000");
                pmcQryBindPhoneRspBO.setRspName("未查询到绑定记录");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The caught exception is replaced by a fixed code and message, so its cause shows
            // only in the printed stack trace.
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "查询用户信息异常");
        }
        return pmcQryBindPhoneRspBO;
    }
}

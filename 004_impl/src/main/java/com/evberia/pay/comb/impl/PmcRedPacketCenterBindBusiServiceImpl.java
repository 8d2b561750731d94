/*
 * Binds a user to an account number once a verification code sent to that number is confirmed. It
 * loads the pending code record for the account, checks its age, then compares the stored code
 * with the one the user entered. Every outcome after the lookup writes an attempt log. The code
 * record is updated only when it expires or matches, and the binding row is inserted only on a
 * match. Failures come back as a response object with a failure code and message; only missing
 * input throws.
 */
package com.evberia.pay.comb.impl;

import com.evberia.common.exception.ResourceException;
import com.evberia.pay.busi.PmcUserBindInsertService;
import com.evberia.pay.busi.PmcVerifyCodeLogInsertBusiService;
import com.evberia.pay.busi.PmcVerifyCodeUpdateBusiService;
import com.evberia.pay.busi.bo.PmcUserBindInsertReqBO;
import com.evberia.pay.busi.bo.PmcVerifyCodeLogInsertReqBO;
import com.evberia.pay.busi.bo.PmcVerifyCodeUpdateReqBO;
import com.evberia.pay.comb.PmcRedPacketCenterBindBusiService;
import com.evberia.pay.comb.bo.PmcRedPacketCenterBindReqBO;
import com.evberia.pay.comb.bo.PmcRedPacketCenterBindRspBO;
import com.evberia.pay.dao.OrderVfCodeMapper;
import com.evberia.pay.dao.po.OrderVfCodePO;
import com.evberia.pay.util.DateCheckUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcRedPacketCenterBindBusiServiceImpl implements PmcRedPacketCenterBindBusiService {
    /**
     * On success the three services run in a fixed order: mark the code used, log the attempt,
     * then insert the binding.
     */
    @Autowired
    private OrderVfCodeMapper orderVfCodeMapper;
    @Autowired
    private PmcVerifyCodeUpdateBusiService pmcVerifyCodeUpdateBusiService;
    @Autowired
    private PmcVerifyCodeLogInsertBusiService pmcVerifyCodeLogInsertBusiService;
    @Autowired
    private PmcUserBindInsertService pmcUserBindInsertService;

    /**
     * A blank userId, accNbr or verifyCode throws ResourceException before any database access;
     * later business failures return normally.
     */
    public PmcRedPacketCenterBindRspBO dealRedPacketCenterBind(PmcRedPacketCenterBindReqBO reqBO) throws Exception {
        PmcRedPacketCenterBindRspBO rspBO = new PmcRedPacketCenterBindRspBO();
        if (reqBO == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "用户绑定业务服务入参不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getUserId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "用户绑定业务服务入参【userId】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getAccNbr())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "用户绑定业务服务入参【accNbr】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getVerifyCode())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "用户绑定业务服务入参【verifyCode】不能为空！");
        }
        // The lookup asks for the account's code record in state 0. A code this method has already
        // marked 1 or 2 is not matched again, so reusing it gives the lookup-failed response.
        OrderVfCodePO orderVfCodeReqPO = new OrderVfCodePO();
        orderVfCodeReqPO.setVfId(-1L);
        orderVfCodeReqPO.setAccNbr(reqBO.getAccNbr());
        orderVfCodeReqPO.setState(0);
        OrderVfCodePO vfCode = orderVfCodeMapper.getModelBy(orderVfCodeReqPO);
        if (null == vfCode) {
            rspBO.setRspCode("失败");
            rspBO.setRspName("查询验证码失败");
            return rspBO;
        }
        // The same instant is used for the verify time, the log's request time and the binding's
        // create time, so the rows written by one call line up.
        Date reqTime = new Date();
        PmcVerifyCodeUpdateReqBO pmcVerifyCodeUpdateReqBO = new PmcVerifyCodeUpdateReqBO();
        pmcVerifyCodeUpdateReqBO.setVfId(vfCode.getVfId());
        pmcVerifyCodeUpdateReqBO.setAccNbr(vfCode.getAccNbr());
        pmcVerifyCodeUpdateReqBO.setCreateTime(vfCode.getCreateTime());
        pmcVerifyCodeUpdateReqBO.setExpTime(vfCode.getExpTime());
        pmcVerifyCodeUpdateReqBO.setVfCode(vfCode.getVfCode());
        // The log keeps both the stored code and the code the user entered, whatever the outcome.
        PmcVerifyCodeLogInsertReqBO pmcVerifyCodeLogInsertReqBO = new PmcVerifyCodeLogInsertReqBO();
        pmcVerifyCodeLogInsertReqBO.setVfId(vfCode.getVfId());
        pmcVerifyCodeLogInsertReqBO.setAccNbr(vfCode.getAccNbr());
        pmcVerifyCodeLogInsertReqBO.setVfCode(vfCode.getVfCode());
        pmcVerifyCodeLogInsertReqBO.setReqCode(reqBO.getVerifyCode());
        pmcVerifyCodeLogInsertReqBO.setReqTime(reqTime);
        // Age is judged from createTime through DateCheckUtil, not from expTime. An expired code
        // is set to state 2 so it drops out of later state-0 lookups, and its log is written with
        // state 3.
        if (!DateCheckUtil.inFiveMinutes(vfCode.getCreateTime())) {
            pmcVerifyCodeUpdateReqBO.setVfTime(reqTime);
            pmcVerifyCodeUpdateReqBO.setState(2);
            pmcVerifyCodeUpdateBusiService.PmcVerifyCodeUpdate(pmcVerifyCodeUpdateReqBO);
            pmcVerifyCodeLogInsertReqBO.setVfState(3);
            pmcVerifyCodeLogInsertReqBO.setVfDesc("验证码已过期");
            pmcVerifyCodeLogInsertBusiService.PmcVerifyCodeLogInsert(pmcVerifyCodeLogInsertReqBO);
            rspBO.setRspCode("失败");
            rspBO.setRspName("验证码已过期");
            return rspBO;
        }
        // Exact, case-sensitive string comparison. Whitespace or letter case in the entered code
        // makes it a mismatch.
        if (vfCode.getVfCode().equals(reqBO.getVerifyCode())) {
            pmcVerifyCodeUpdateReqBO.setVfTime(reqTime);
            pmcVerifyCodeUpdateReqBO.setState(1);
            pmcVerifyCodeUpdateBusiService.PmcVerifyCodeUpdate(pmcVerifyCodeUpdateReqBO);
            pmcVerifyCodeLogInsertReqBO.setVfState(1);
            pmcVerifyCodeLogInsertReqBO.setVfDesc("验证通过");
            pmcVerifyCodeLogInsertBusiService.PmcVerifyCodeLogInsert(pmcVerifyCodeLogInsertReqBO);
            PmcUserBindInsertReqBO pmcUserBindInsertReqBO = new PmcUserBindInsertReqBO();
            pmcUserBindInsertReqBO.setUserNo(reqBO.getUserId());
            // The binding is written with user type 1, keyed by the caller's userId and accNbr.
            pmcUserBindInsertReqBO.setUserType(1);
            pmcUserBindInsertReqBO.setAccNbr(reqBO.getAccNbr());
            pmcUserBindInsertReqBO.setCreateTime(reqTime);
            pmcUserBindInsertService.PmcUserBindInsert(pmcUserBindInsertReqBO);
            rspBO.setRspCode("0000");
            rspBO.setRspName("绑定成功");
            return rspBO;
        } else {
            // A wrong code is only logged with state 2. The code record stays in state 0, so the
            // user can try again until the code expires.
            pmcVerifyCodeLogInsertReqBO.setVfState(2);
            pmcVerifyCodeLogInsertReqBO.setVfDesc("验证码输入错误");
            pmcVerifyCodeLogInsertBusiService.PmcVerifyCodeLogInsert(pmcVerifyCodeLogInsertReqBO);
            rspBO.setRspCode("失败");
            rspBO.setRspName("验证码输入错误");
            return rspBO;
        }
    }
}

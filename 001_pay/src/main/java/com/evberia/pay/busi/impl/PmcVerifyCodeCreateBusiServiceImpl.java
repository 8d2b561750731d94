/*
 * Issues a verification code for an account number through the external platform and stores it
 * with an expiry five minutes after creation. A request first goes through validation, then a
 * check for an existing state-0 record for the number. When that record's create time passes
 * DateCheckUtil.inFiveMinutes, success is returned without calling the platform. Otherwise the
 * platform is called under the W_CHART_USER_VERIFY_CODE_ nodes, and both its transport code and
 * the body's RESP_CODE must succeed. Only then is a record inserted, so failed sends leave no row.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.AbilityToRedPlatformService;
import com.evberia.pay.atom.bo.AbilityToRedPlatformReqBO;
import com.evberia.pay.atom.bo.AbilityToRedPlatformRspBO;
import com.evberia.pay.busi.PmcVerifyCodeCreateBusiService;
import com.evberia.pay.busi.bo.PmcVerifyCodeCreateReqBO;
import com.evberia.pay.busi.bo.PmcVerifyCodeCreateRspBO;
import com.evberia.pay.dao.OrderVfCodeMapper;
import com.evberia.pay.dao.po.OrderVfCodePO;
import com.evberia.pay.util.DateCheckUtil;
import com.evberia.pay.vo.PayPropertiesVo;

import java.util.Calendar;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcVerifyCodeCreateBusiServiceImpl implements PmcVerifyCodeCreateBusiService {

    /**
     * Body-level success code, checked after the ability service's own 0000.
     */
    private static final String PMC_RESP_SUCCESS_CODE = "000000";
    
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    
    @Autowired
    private AbilityToRedPlatformService abilityToRedPlatformService;
    
    @Autowired
    private OrderVfCodeMapper orderVfCodeMapper;

    @Override
    public PmcVerifyCodeCreateRspBO createVerifyCode(PmcVerifyCodeCreateReqBO pmcVerifyCodeCreateReqBO) throws Exception {
        // Created up front so the early return for a recent code can use it.
        PmcVerifyCodeCreateRspBO rspBO = new PmcVerifyCodeCreateRspBO();
        
        if (pmcVerifyCodeCreateReqBO == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "验证码生成业务服务入参不能为空！");
        }
        if (StringUtils.isEmpty(pmcVerifyCodeCreateReqBO.getAccNbr())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "验证码生成业务服务入参【accNbr】不能为空！");
        }
        
        //5分钟内，不再发送重复的验证码
        OrderVfCodePO orderVfCodeQueryPO = new OrderVfCodePO();
        // The query object carries vfId -1, state 0 and the account number; how each is used in
        // matching is decided by the mapper's query.
        orderVfCodeQueryPO.setVfId(-1L);
        orderVfCodeQueryPO.setState(0);
        orderVfCodeQueryPO.setAccNbr(pmcVerifyCodeCreateReqBO.getAccNbr());

        OrderVfCodePO vfCode = orderVfCodeMapper.getModelBy(orderVfCodeQueryPO);


        // Returns the same success as a fresh send, so callers cannot tell a reused code from a
        // new one, and the platform is not called.
        if (null != vfCode && DateCheckUtil.inFiveMinutes(vfCode.getCreateTime())) {
            rspBO.setRspCode("0000");
            rspBO.setRspName("成功");
            return rspBO;
        }

        
        //组装接口请求参数
        JSONObject uniBssBody = new JSONObject();
        JSONObject apiReqBody = new JSONObject();
        // The request goes under this prefix plus REQ, and the ability service reads the answer
        // under the prefix plus RSP.
        String apiNodeName = "W_CHART_USER_VERIFY_CODE_"; //接口节点名称，请求/应答需要加"REQ"、"RSP"后缀；
        apiReqBody.put("ACC_NBR", pmcVerifyCodeCreateReqBO.getAccNbr());
        uniBssBody.put(apiNodeName + "REQ", apiReqBody);
        
        //调用PMC接口
        AbilityToRedPlatformReqBO abilityReqBO = new AbilityToRedPlatformReqBO();
        abilityReqBO.setUrl(payPropertiesVo.getAbilityWchartUserVerifyCodeUrl());
        abilityReqBO.setUniBssBody(uniBssBody);
        abilityReqBO.setApiNodeName(apiNodeName + "RSP");
        AbilityToRedPlatformRspBO abilityRspBO = abilityToRedPlatformService.abilityToRedPlatform(abilityReqBO);
        
        //处理应答，保存返回的验证码
        if(!"0000".equals(abilityRspBO.getRspCode())){
            rspBO.setRspCode(abilityRspBO.getRspCode());
            rspBO.setRspName(abilityRspBO.getRspName());
            return rspBO;
        }
        JSONObject apiRspBody = abilityRspBO.getApiRspBody();
        // A body-level failure maps to 8888, using RESP_DESC when present, and returns before any
        // insert.
        if (!PMC_RESP_SUCCESS_CODE.equals(apiRspBody.getString("RESP_CODE"))) {
            
            String msg = "发送失败";
            if (!StringUtils.isEmpty(apiRspBody.getString("RESP_DESC"))) {
                msg = apiRspBody.getString("RESP_DESC");
            }
            rspBO.setRspCode("8888");
            rspBO.setRspName(msg);
            return rspBO;
        }

        // The expiry is the create time plus five minutes, e.g. 10:58 gives 11:03, with Calendar
        // carrying into the hour.
        Date createTime = new Date();
        Calendar expTime = Calendar.getInstance();
        expTime.setTime(createTime);
        expTime.add(Calendar.MINUTE, 5);

        OrderVfCodePO orderVfCodeCreatePO = new OrderVfCodePO();
        orderVfCodeCreatePO.setAccNbr(pmcVerifyCodeCreateReqBO.getAccNbr());
        // The code is read from VERIFY_CODE in the body and is null if that key is absent.
        orderVfCodeCreatePO.setVfCode(apiRspBody.getString("VERIFY_CODE"));
        // State 0 matches what the reuse check queries for, so this row can suppress the next
        // request for the same number.
        orderVfCodeCreatePO.setState(0);
        orderVfCodeCreatePO.setCreateTime(createTime);
        orderVfCodeCreatePO.setExpTime(expTime.getTime());

        orderVfCodeMapper.insert(orderVfCodeCreatePO);

        rspBO.setRspCode("0000");
        rspBO.setRspName("成功");
        return rspBO;
    }
}

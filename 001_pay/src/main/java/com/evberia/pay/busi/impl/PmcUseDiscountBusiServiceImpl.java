/*
 * Redeems a list of coupons against an accepted order by calling an external platform through
 * AbilityToRedPlatformService. The request is validated, then built as JSON under the node
 * HB_COUPONS_PAY_REQ, with one BON_ENTITY element per coupon. It is sent to the URL from
 * PayPropertiesVo, and the answer is read from HB_COUPONS_PAY_RSP. Success needs two checks in
 * order: the ability service's code must be 0000, then RESP_CODE in the body must be 000000.
 * Either failure is returned as a response code, while bad input throws.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.AbilityToRedPlatformService;
import com.evberia.pay.atom.bo.AbilityToRedPlatformReqBO;
import com.evberia.pay.atom.bo.AbilityToRedPlatformRspBO;
import com.evberia.pay.busi.PmcUseDiscountBusiService;
import com.evberia.pay.busi.bo.DiscountUse;
import com.evberia.pay.busi.bo.PmcUseDiscountReqBO;
import com.evberia.pay.busi.bo.PmcUseDiscountRspBO;
import com.evberia.pay.vo.PayPropertiesVo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcUseDiscountBusiServiceImpl implements PmcUseDiscountBusiService {
    /**PMC接口返回正确应答码*/
    private static final String PMC_RESP_SUCCESS_CODE = "000000";
    
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    
    @Autowired
    private AbilityToRedPlatformService abilityToRedPlatformService;
    
    @Override
    public PmcUseDiscountRspBO useDiscount(PmcUseDiscountReqBO reqBO) {
        // Each missing required field throws instead of returning a code; commodityId and operNo
        // are not required.
        if (reqBO == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getAcceptNo())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参【acceptNo】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getMechanismCode())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参【mechanismCode】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getMerchantId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参【merchantId】不能为空！");
        }
        if (StringUtils.isEmpty(reqBO.getStoreId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参【store】不能为空！");
        }
        // Spring's StringUtils.isEmpty on an object is true only for null or an empty string, so a
        // null list is rejected but an empty list passes and yields an empty BON_ENTITY array.
        if (StringUtils.isEmpty(reqBO.getDiscountUseList())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参【discountUseList】不能为空！");
        }
        for (DiscountUse ds : reqBO.getDiscountUseList()) {
            if (StringUtils.isEmpty(ds.getDiscountCode())) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参【discountCode】不能为空！");
            }
            if (StringUtils.isEmpty(ds.getDiscountCharge())) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "优惠券抵扣业务服务入参【discountCharge】不能为空！");
            }
        }
        
        //组装接口请求参数
        JSONObject uniBssBody = new JSONObject();
        JSONObject apiReqBody = new JSONObject();
        JSONArray apiBonEntityArr = new JSONArray();
        // The request is nested under this prefix plus REQ, and the ability service is told to
        // read the answer under the prefix plus RSP, so the prefix drives both names.
        String apiNodeName = "HB_COUPONS_PAY_"; //接口节点名称，请求/应答需要加"REQ"、"RSP"后缀；
        
        for (DiscountUse ds : reqBO.getDiscountUseList()) {
            JSONObject apiBonEntity = new JSONObject();
            apiBonEntity.put("BON_ID", ds.getDiscountCode());
            apiBonEntity.put("BON_AMT", ds.getDiscountCharge());
            apiBonEntityArr.add(apiBonEntity);
        }
        
        apiReqBody.put("ACCEPT_NO", reqBO.getAcceptNo());
        // Gives 17 digits: the four-digit year, then zero-padded month, day, hour, minute and
        // second, then three millisecond digits.
        apiReqBody.put("REQUEST_TIME", new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()));
        apiReqBody.put("MECHANISM_CODE", reqBO.getMechanismCode());
        apiReqBody.put("MERCHANT_ID", reqBO.getMerchantId());
        apiReqBody.put("STORE_ID", reqBO.getStoreId());
        // commodityId is not validated and is put as-is, possibly null.
        apiReqBody.put("COMMODITY_ID", reqBO.getCommodityId());
        // Falls back to operator number 9920 when the request gives none.
        apiReqBody.put("JOB_NUMBER", StringUtils.isEmpty(reqBO.getOperNo()) ? "9920" : reqBO.getOperNo());
        apiReqBody.put("BON_ENTITY", apiBonEntityArr);
        
        uniBssBody.put(apiNodeName + "REQ", apiReqBody);
        
        //调用PMC接口
        AbilityToRedPlatformReqBO abilityReqBO = new AbilityToRedPlatformReqBO();
        abilityReqBO.setUrl(payPropertiesVo.getAbilityHbCouponsPayUrl());
        abilityReqBO.setUniBssBody(uniBssBody);
        abilityReqBO.setApiNodeName(apiNodeName + "RSP");
        AbilityToRedPlatformRspBO abilityRspBO = abilityToRedPlatformService.abilityToRedPlatform(abilityReqBO);
        
        //处理应答
        PmcUseDiscountRspBO rspBO = new PmcUseDiscountRspBO();
        // A non-0000 code from the ability service is passed through with its name before the body
        // is read.
        if(!"0000".equals(abilityRspBO.getRspCode())){
            rspBO.setRsp_code(abilityRspBO.getRspCode());
            rspBO.setRsp_msg(abilityRspBO.getRspName());
            return rspBO;
        }
        JSONObject apiRspBody = abilityRspBO.getApiRspBody();
        // A body-level failure maps to 8888, using RESP_DESC as the message when present and a
        // default text otherwise.
        if (!PMC_RESP_SUCCESS_CODE.equals(apiRspBody.getString("RESP_CODE"))) {
            String msg = "抵扣失败";
            if (!StringUtils.isEmpty(apiRspBody.getString("RESP_DESC"))) {
                msg = apiRspBody.getString("RESP_DESC");
            }
            rspBO.setRsp_code("8888");
            rspBO.setRsp_msg(msg);
        } else {
            rspBO.setRsp_code("0000");
            rspBO.setRsp_msg("成功");
        }
        return rspBO;
    }
}

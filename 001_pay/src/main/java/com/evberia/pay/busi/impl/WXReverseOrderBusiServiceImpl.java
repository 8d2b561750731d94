/*
 * Cancels a WeChat payment order. dealReverseOrder validates the credentials, builds a
 * ReverseReqData from the request, and routes on the configured ability switch. "1" sends the
 * cancel through the ability platform, and "0" calls WXPay directly using a client certificate
 * path and password. Either route reports "0000" on success. Exceptions, including validation
 * failures, are caught and reported as "8888" with the exception message.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.busi.WXReverseOrderBusiService;
import com.evberia.pay.busi.bo.WXReverseOrderBusiReqBO;
import com.evberia.pay.busi.bo.WXReverseOrderBusiRspBO;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.ReverseReqData;
import com.evberia.pay.wx.model.ReverseResData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 微信撤单接口
 */
public class WXReverseOrderBusiServiceImpl implements WXReverseOrderBusiService {
    private static final Logger log = LoggerFactory.getLogger(WXReverseOrderBusiServiceImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private AbilityToPayPlatformService abilityToPayPlatformService;

    @Override
    public WXReverseOrderBusiRspBO dealReverseOrder(WXReverseOrderBusiReqBO req) throws Exception {
        WXReverseOrderBusiRspBO rsp = new WXReverseOrderBusiRspBO();
        try {
            // 1.检验接口入参
            checkInputParas(req);

            // sub_mch_id is passed through without validation.
            ReverseReqData reverseReqData = new ReverseReqData(req.getAppId(), req.getMchId(), req.getKey(), req.getTransactionId(), req.getOutTradeNo(),req.getSub_mch_id());

            // If the switch is neither "1" nor "0", the blank response is returned with no code
            // set.
            if("1".equals(payPropertiesVo.getAbilitySwitch())){
                rsp = reverseOrderByAbility(reverseReqData);
            }else if("0".equals(payPropertiesVo.getAbilitySwitch())){
                // The certificate path and password are used only by the direct route, so they are
                // checked there rather than in checkInputParas.
                rsp = reverseOrderByWxApi(reverseReqData, req.getCertPath(), req.getCertPassword());
            }
        } catch (Exception e) {
            rsp.setRspCode("8888");
            rsp.setRspName("撤单异常：" + e.getMessage());
        }
        return rsp;
    }

    private void checkInputParas(WXReverseOrderBusiReqBO req) {
        if (req == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "撤单服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getAppId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "撤单服务【appId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getMchId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "撤单服务【mchId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getKey())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "撤单服务【key】不能为空！");
        }
        // Either identifier is enough. For example, an empty transactionId with outTradeNo "T1"
        // passes, and only both being null or empty fails.
        if (StringUtils.isEmpty(req.getTransactionId()) && StringUtils.isEmpty(req.getOutTradeNo())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "撤单服务【outTradeNo、transactionId】不能同时为空！");
        }
    }

    /**
     * 撤单接口-wxapi
     */
    private WXReverseOrderBusiRspBO reverseOrderByWxApi(ReverseReqData reverseReqData, String cert_path, String cert_password) throws Exception {
        // These ResourceExceptions reach the catch in dealReverseOrder and become code "8888".
        if (StringUtils.isEmpty(cert_path)) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "撤单服务【certPath】不能为空！");
        }
        if (StringUtils.isEmpty(cert_password)) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "撤单服务【certPassword】不能为空！");
        }
        WXReverseOrderBusiRspBO rsp = new WXReverseOrderBusiRspBO();
        // 2.提交http请求～获取返回结果
        ReverseResData reverseResData = WXPay.requestReverseService(reverseReqData, cert_path, cert_password);

        String reverse_err_code = reverseResData.getErr_code();//错误代码
        String reverse_err_code_des = reverseResData.getErr_code_des();//错误代码描述
        // The result is judged only by err_code. A null or empty err_code counts as success, and
        // the err_code_des text becomes the message otherwise.
        if (!StringUtils.isEmpty(reverse_err_code)) {
            rsp.setRspCode("8888");
            rsp.setRspName(reverse_err_code_des);
            return rsp;
        }
        rsp.setRspCode("0000");
        rsp.setRspName("撤单成功");
        return rsp;
    }

    /**
     * 撤单接口-通过能力平台
     */
    private WXReverseOrderBusiRspBO reverseOrderByAbility(ReverseReqData reverseReqData) throws Exception {
        // Sends the appid, merchant ids, nonce, sign, trade number and transaction id under
        // REVERSE_REQ to the configured reverse URL. One of the two identifiers may be empty.
        WXReverseOrderBusiRspBO rsp = new WXReverseOrderBusiRspBO();
        // 提交http请求～获取返回结果
        JSONObject body = new JSONObject();
        JSONObject bodyInfo = new JSONObject();
        bodyInfo.put("APP_ID", reverseReqData.getAppid());
        bodyInfo.put("MCH_ID", reverseReqData.getMch_id());
        bodyInfo.put("SUB_MCH_ID", reverseReqData.getSub_mch_id());
        bodyInfo.put("NONCE_STR", reverseReqData.getNonce_str());
        bodyInfo.put("SIGN", reverseReqData.getSign());
        bodyInfo.put("OUT_TRADE_NO", reverseReqData.getOut_trade_no());
        bodyInfo.put("TRANSACTION_ID", reverseReqData.getTransaction_id());
        body.put("REVERSE_REQ", bodyInfo);
        String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxReverseUrl(), body);
        System.out.println(resultStr);
        // The checks run in order: platform response code first, then the signature against the
        // request key. Only when both pass is "0000" returned.
        ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "REVERSE_RSP");

        // 服务返回，先判断应答码
        if (!"0000".equals(parseInfo.getRsp_code())) {
            rsp.setRspCode(parseInfo.getRsp_code());
            rsp.setRspName(parseInfo.getRsp_msg());
            return rsp;
        }
        // 验证返回参数签名有效性
        if (!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), reverseReqData.getKey())) {
            // Unlike the direct route, this route reports success without reading any error field
            // from the reply body.
            rsp.setRspCode("8888");
            rsp.setRspName("撤单签名失败");
            return rsp;
        }
        rsp.setRspCode("0000");
        rsp.setRspName("撤单成功");
        return rsp;
    }

}

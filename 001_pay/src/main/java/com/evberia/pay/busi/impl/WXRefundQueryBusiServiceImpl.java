/*
 * Queries the state of a WeChat refund identified only by the merchant refund number.
 * qureyWxRefundStatus first validates the request. It then reads appid, merchant id, signing key
 * and sub-merchant id from the request's parameter map and builds a RefundQueryReqData. The
 * configured ability switch picks the route: "1" sends the query through the ability platform
 * service and "0" calls WXPay directly. Both routes map the returned refund status to the same
 * response codes and messages. Any exception thrown inside the try is caught and reported as code
 * "8888" with the exception message.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.busi.WXRefundQueryBusiService;
import com.evberia.pay.busi.bo.WXRefundQueryBusiReqBO;
import com.evberia.pay.busi.bo.WXRefundQueryBusiRspBO;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.RefundQueryReqData;
import com.evberia.pay.wx.model.RefundQueryResData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 微信退款状态查询
 */
public class WXRefundQueryBusiServiceImpl implements WXRefundQueryBusiService {
    private static final Logger log = LoggerFactory.getLogger(WXRefundQueryBusiServiceImpl.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private AbilityToPayPlatformService abilityToPayPlatformService;

    /**
     * If the ability switch is neither "1" nor "0", no query is sent and the blank response object
     * built here is returned with no code set.
     */
    public WXRefundQueryBusiRspBO qureyWxRefundStatus(WXRefundQueryBusiReqBO req) throws Exception {
        WXRefundQueryBusiRspBO rsp = new WXRefundQueryBusiRspBO();
        try{
            // 1.检验接口入参
            checkInputParas(req);
            // Map values are cast to String, so a non-String value throws ClassCastException,
            // which the catch below reports as "8888". subMchId is not validated and may be null.
            String appid = (String) req.getParamMap().get("appid");
            String mchid = (String) req.getParamMap().get("mchid");
            String key = (String) req.getParamMap().get("signkey");
            String sub_mch_id = (String) req.getParamMap().get("subMchId"); // 特约商户号
            // The refund is identified only by outRefundNo; transaction id, trade number, device
            // info and refund id are all passed as empty strings.
            String transactionID = "";
            String outTradeNo = "";
            String deviceInfo = "";
            String outRefundNo =  req.getOutRefundNo();
            String refundID = "";
            // 封装请求数据
            RefundQueryReqData refundQueryReqData = new RefundQueryReqData(appid, mchid, key, transactionID, outTradeNo, deviceInfo, outRefundNo,refundID, sub_mch_id);

            if("1".equals(payPropertiesVo.getAbilitySwitch())){
                rsp = qureyRefundByAbility(refundQueryReqData);
            }else if("0".equals(payPropertiesVo.getAbilitySwitch())){
                rsp = qureyRefundByWxApi(refundQueryReqData);
            }
        }catch (Exception e){
            rsp.setRspCode("8888");
            rsp.setRspName("查询退款业务服务异常：" + e.getMessage());
        }
        return rsp;
    }

    private void checkInputParas(WXRefundQueryBusiReqBO req) {
        // Spring's StringUtils.isEmpty(Object) is true only for null or an empty String. For the
        // request and the map it therefore acts as a null check, and an empty map passes here. An
        // empty map then fails on the appid check, because get returns null.
        if (StringUtils.isEmpty(req)) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信退款状态业务服务入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOutRefundNo())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信退款状态业务服务入参商户退款单号【outRefundNo】不能为空！");
        }
        if (StringUtils.isEmpty(req.getParamMap())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信退款状态业务服务入参参数MAP【paramMap】不能为空！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("appid"))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信退款状态业务服务入参参数MAP中没有应用id【appid】！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信退款状态业务服务入参参数MAP没有商户号【mchid】！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信退款状态业务服务入参参数MAP中没有签名密钥【sign_key】！");
        }
    }

    /**
     * 使用微信接口查询退款
     */
    private WXRefundQueryBusiRspBO qureyRefundByWxApi(RefundQueryReqData refundQueryReqData) throws Exception {
        // The status is read only from the first refund record (suffix _0). A status outside the
        // four handled values still sets refundStatus but leaves the response code and name unset.
        WXRefundQueryBusiRspBO rsp = new WXRefundQueryBusiRspBO();
        // 提交http请求～获取返回结果
        RefundQueryResData refundQueryResData = WXPay.requestRefundQueryService(refundQueryReqData);
        String refundStatus = refundQueryResData.getRefund_status_0();
        rsp.setRefundStatus(refundStatus);
        if ("SUCCESS".equals(refundStatus)) {
            rsp.setRspCode("0000");
            rsp.setRspName("退款成功");
        } else if ("REFUNDCLOSE".equals(refundStatus)) {
            rsp.setRspCode("8888");
            rsp.setRspName("退款关闭");
        } else if ("PROCESSING".equals(refundStatus)) {
            rsp.setRspCode("8888");
            rsp.setRspName("退款处理中");
        } else if ("CHANGE".equals(refundStatus)) {
            rsp.setRspCode("8888");
            rsp.setRspName("退款异常,可前往商户平台（pay.weixin.qq.com）-交易中心，手动处理此笔退款。");
        }
        return rsp;
    }

    /**
     * Sends the appid, merchant ids, nonce, sign and refund number from refundQueryReqData under
     * REFUND_QUERY_REQ to the configured refund-query URL. The REFUND_QUERY_RSP body is then taken
     * from the reply.
     */
    private WXRefundQueryBusiRspBO qureyRefundByAbility(RefundQueryReqData refundQueryReqData) throws Exception {
        WXRefundQueryBusiRspBO rsp = new WXRefundQueryBusiRspBO();
        // 提交http请求～获取返回结果
        JSONObject body = new JSONObject();
        JSONObject bodyInfo = new JSONObject();
        bodyInfo.put("APP_ID", refundQueryReqData.getAppid());
        bodyInfo.put("MCH_ID", refundQueryReqData.getMch_id());
        bodyInfo.put("SUB_MCH_ID", refundQueryReqData.getSub_mch_id());
        bodyInfo.put("NONCE_STR", refundQueryReqData.getNonce_str());
        bodyInfo.put("SIGN", refundQueryReqData.getSign());
        bodyInfo.put("OUT_REFUND_NO", refundQueryReqData.getOut_refund_no());
        body.put("REFUND_QUERY_REQ", bodyInfo);
        String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxRefundQueryUrl(), body);
        System.out.println(resultStr);
        // The platform response code is checked before the signature, so a failed call returns the
        // platform's own code and message unverified.
        ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "REFUND_QUERY_RSP");

        // 服务返回，先判断应答码
        if (!"0000".equals(parseInfo.getRsp_code())) {
            rsp.setRspCode(parseInfo.getRsp_code());
            rsp.setRspName(parseInfo.getRsp_msg());
            return rsp;
        }

        // 验证返回参数签名有效性
        if (!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), refundQueryReqData.getKey())) {
            // The reply is verified with the same signkey that came from the request map. A
            // mismatch stops processing before any refund status is read.
            rsp.setRspCode("8888");
            rsp.setRspName("校验查询订单api返回签名失败");
            return rsp;
        }
        // The status mapping here matches qureyRefundByWxApi, except that the status comes from
        // the JSON field REFUND_STATUS_0.
        String refundStatus = parseInfo.getJsonInfo().getString("REFUND_STATUS_0");
        rsp.setRefundStatus(refundStatus);
        if ("SUCCESS".equals(refundStatus)) {
            rsp.setRspCode("0000");
            rsp.setRspName("退款成功");
        } else if ("REFUNDCLOSE".equals(refundStatus)) {
            rsp.setRspCode("8888");
            rsp.setRspName("退款关闭");
        } else if ("PROCESSING".equals(refundStatus)) {
            rsp.setRspCode("8888");
            rsp.setRspName("退款处理中");
        } else if ("CHANGE".equals(refundStatus)) {
            rsp.setRspCode("8888");
            rsp.setRspName("退款异常,可前往商户平台（pay.weixin.qq.com）-交易中心，手动处理此笔退款。");
        }
        return rsp;
    }
}

/*
 * Creates a payment transaction for an existing order and places a unified order with the payment
 * provider for it. The order is loaded first, and a transaction row is written; the number that
 * row returns becomes the provider's out_trade_no. The provider is then called either directly or
 * through an intermediary platform, depending on the configured ability switch. On success, the
 * transaction number is added to the response along with the seconds left before the order
 * expires. Any exception is turned into a response with code 8888 rather than thrown.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.WXUnifiedOrderService;
import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.busi.bo.WXUnifiedOrderReqBO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.UnifiedOrderReqData;
import com.evberia.pay.wx.model.UnifiedOrderResData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

public class WXUnifiedOrderServiceImpl implements WXUnifiedOrderService{

    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private AbilityToPayPlatformService abilityToPayPlatformService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    /**
     * Nothing in the try block escapes: a missing order, a non-numeric id, a failed provider call
     * or an unparsable expiry time all end in the catch, which returns code 8888 with the
     * exception message.
     */
    @Override
    public UnifiedOrderRspBO dealUnifiedOrder(WXUnifiedOrderReqBO req) throws Exception {
        // 1.定义返回结果
        UnifiedOrderRspBO rsp = new UnifiedOrderRspBO();
        try {
            // 3.获取订单信息
            PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
            if (orderInfo == null) {
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
                        "统一下单服务根据订单id【ORDER_ID="+req.getOrderId()+"】查询不到订单信息！");
            }
            // 4.新增支付流水信息
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
            orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
            orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
            // "MWEB" maps to 13 and "JSAPI" to 14. Every other trade type, including null, maps to
            // 11.
            orderPayTransAtomReq.setPayMethod(Long.parseLong("MWEB".equals(req.getTradeType()) ? "13" : "JSAPI".equals(req.getTradeType()) ? "14" : "11"));
            orderPayTransAtomReq.setOrderStatus("A00");
            // The stored fee scales the request amount by 10000, so a total of 12.34 is stored as
            // 123400. longValue drops any digits beyond four decimal places.
            orderPayTransAtomReq.setPayFee(req.getTotalFee().multiply(new BigDecimal("10000")).longValue());
            // The transaction row is written before the provider is called. If the later call
            // fails, the row stays with status A00.
            String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
            // 5.组建微信统一下单请求信息
            int expireTime = 3;
            // The provider amount scales by 100 and truncates, so 12.34 becomes 1234 and 12.345
            // also becomes 1234.
            int total_Fee = req.getTotalFee().multiply(new BigDecimal("100")).intValue();
            // The URL stays empty when the switch is neither "1" nor "0".
            String notifyUrl = "";
            if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
                notifyUrl = payPropertiesVo.getAbilityPayResultNotifyUrl();
            } else if ("0".equals(payPropertiesVo.getAbilitySwitch())) {
                notifyUrl = payPropertiesVo.getWxPayResultNotifyUrl();
            }
            String sub_mch_id = req.getSubMchId();
            String device_info = "";
            String spbill_create_ip = orderInfo.getCreateIpAddress();
            String product_id = "";
            String body = orderInfo.getDetailName();
            UnifiedOrderReqData unifiedOrderReqData = new UnifiedOrderReqData(
                    req.getAppId(), req.getMchId(), req.getKey(), device_info, body, outTradeNo, total_Fee,
                    spbill_create_ip, product_id, expireTime, req.getTradeType(), req.getOpenId(), notifyUrl, req.getSceneInfo(), "", sub_mch_id);
            // 6.调用微信统一下单服务
            if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
                // 通过能力平台调用微信统一下单接口
                rsp = unifiedOrderByAbility(unifiedOrderReqData);
            }else if ("0".equals(payPropertiesVo.getAbilitySwitch())){
                // 直接调用微信统一下单接口
                rsp = unifiedOrderByWxApi(unifiedOrderReqData);
            }
            // 7.统一下单接口返回成功组装返回对象信息
            rsp.setPayOrderId(outTradeNo);
            //获取当前时间戳
            Date now = new Date();
            //获取过期时间戳
            String time_expire = unifiedOrderReqData.getTime_expire();
            // The pattern must match the time_expire string held in the request data. A
            // ParseException lands in the catch and replaces the provider's success code with
            // 8888.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date_expire = sdf.parse(time_expire);
            //获取过期时间与当前时间差，单位为秒
            long seconds = (date_expire.getTime() - now.getTime())/1000;
            String effectiveSeconds = String.valueOf(seconds);
            rsp.setEffectiveSeconds(effectiveSeconds);
        } catch (Exception e) {
            // This overwrites whatever code the provider call set, including a success code from
            // an earlier step.
            rsp.setRspCode("8888");
            rsp.setRspName("微信统一下单服务异常："+e.getMessage());
        }
        return rsp;
    }

    /**
     * 直接调用
     * @param unifiedOrderReqData
     * @return
     */
    private UnifiedOrderRspBO unifiedOrderByWxApi(UnifiedOrderReqData unifiedOrderReqData){
        // Places the order directly through WXPay. Any exception becomes code 8888 carrying only
        // the raw exception message. On success, the code URL, the web URL and the prepay id are
        // copied as returned.
        UnifiedOrderRspBO rsp = new UnifiedOrderRspBO();
        try {
            UnifiedOrderResData unifiedOrderResData = WXPay.requestUnifiedOrderService(unifiedOrderReqData);
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
            rsp.setQrCode(unifiedOrderResData.getCode_url());
            rsp.setMweb_url(unifiedOrderResData.getMweb_url());
            rsp.setPrepay_id(unifiedOrderResData.getPrepay_id());
        } catch (Exception e) {
            rsp.setRspCode("8888");
            rsp.setRspName(e.getMessage());
        }
        return rsp;
    }

    /**
     * 能力平台调用
     * @param unifiedOrderReqData
     * @return
     */
    private UnifiedOrderRspBO unifiedOrderByAbility(UnifiedOrderReqData unifiedOrderReqData){
        UnifiedOrderRspBO rsp = new UnifiedOrderRspBO();
        try {
            // The outer object carries only the request under UNIFIED_ORDER_REQ. Unused optional
            // fields are sent as empty strings.
            JSONObject body = new JSONObject();
            // 组装能力平台入参，所有非必填字段也需要传入
            JSONObject bodyInfo = new JSONObject();
            bodyInfo.put("APP_ID", unifiedOrderReqData.getAppid());
            bodyInfo.put("MCH_ID", unifiedOrderReqData.getMch_id());
            bodyInfo.put("SUB_MCH_ID", unifiedOrderReqData.getSub_mch_id());
            bodyInfo.put("DEVICE_INFO", unifiedOrderReqData.getDevice_info());
            bodyInfo.put("NONCE_STR", unifiedOrderReqData.getNonce_str());
            bodyInfo.put("SIGN", unifiedOrderReqData.getSign());
            bodyInfo.put("BODY", unifiedOrderReqData.getBody());
            bodyInfo.put("ATTACH", "");
            bodyInfo.put("OUT_TRADE_NO", unifiedOrderReqData.getOut_trade_no());
            bodyInfo.put("FEE_TYPE", "");
            bodyInfo.put("TOTAL_FEE", String.valueOf(unifiedOrderReqData.getTotal_fee()));
            bodyInfo.put("SPBILL_CREATE_IP", unifiedOrderReqData.getSpbill_create_ip());
            bodyInfo.put("TIME_START", unifiedOrderReqData.getTime_start());
            bodyInfo.put("TIME_EXPIRE", unifiedOrderReqData.getTime_expire());
            bodyInfo.put("GOODS_TAG", "");
            bodyInfo.put("NOTIFY_URL", unifiedOrderReqData.getNotify_url());
            bodyInfo.put("TRADE_TYPE", unifiedOrderReqData.getTrade_type());
            bodyInfo.put("PRODUCT_ID", unifiedOrderReqData.getProduct_id());
            bodyInfo.put("LIMIT_PAY", "");
            bodyInfo.put("OPEN_ID", unifiedOrderReqData.getOpenid());
            // Scene info is parsed so that it is sent as a nested JSON value rather than a string.
            // Invalid JSON throws and ends in code 8888.
            bodyInfo.put("SCENE_INFO", JSONObject.parse(unifiedOrderReqData.getScene_info()));
            body.put("UNIFIED_ORDER_REQ", bodyInfo);
            // The reply is a string, and the result fields are read from under UNIFIED_ORDER_RSP.
            String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxUnifiedOrderUrl(), body);
            // 8.解析能力平台返回的对象
            ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "UNIFIED_ORDER_RSP");
            // A non-success code from the platform is passed back to the caller unchanged,
            // together with its message.
            if (!"0000".equals(parseInfo.getRsp_code())) {
                rsp.setRspCode(parseInfo.getRsp_code());
                rsp.setRspName(parseInfo.getRsp_msg());
                return rsp;
            }
            // 9.校验能力平台返回报文签名
            if (!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), unifiedOrderReqData.getKey())) {
                rsp.setRspCode("8888");
                rsp.setRspName("校验统一下单api返回签名失败");
                return rsp;
            }
            rsp.setQrCode(parseInfo.getJsonInfo().getString("CODE_URL"));
            rsp.setMweb_url(parseInfo.getJsonInfo().getString("MWEB_URL"));
            rsp.setPrepay_id(parseInfo.getJsonInfo().getString("PREPAY_ID"));
            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        }catch (Exception e){
            rsp.setRspCode("8888");
            rsp.setRspName("微信统一下单服务异常："+e.getMessage());
        }
        return rsp;
    }
}

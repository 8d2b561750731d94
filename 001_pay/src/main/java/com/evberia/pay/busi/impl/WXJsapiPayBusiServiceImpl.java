/*
 * Builds the parameters a WeChat JSAPI (official account) page needs to start a payment. The
 * request is validated first, then merchant credentials from its paramMap and order fields from
 * the request go into a unified-order call on the injected service. On code "0000" with a
 * non-empty prepay_id, the method signs appId, timeStamp, nonceStr, package and signType with the
 * signkey using MD5 and returns them with the signature and payOrderId. Any other outcome returns
 * a response carrying only a code and message.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.WXJsapiPayBusiService;
import com.evberia.pay.busi.WXUnifiedOrderService;
import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.busi.bo.WXJsapiPayBusiReqBO;
import com.evberia.pay.busi.bo.WXJsapiPayBusiRspBO;
import com.evberia.pay.busi.bo.WXUnifiedOrderReqBO;
import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 微信公众号支付业务（组装参数，调用统一下单，组装JSAPI支付参数）
 */
public class WXJsapiPayBusiServiceImpl implements WXJsapiPayBusiService {

    private static final Logger log = LoggerFactory.getLogger(WXJsapiPayBusiServiceImpl.class);

    /**
     * Injected by Spring and used by every call; if it is null, the resulting exception is caught
     * and reported as code 8888.
     */
    @Autowired
    private WXUnifiedOrderService wXUnifiedOrderService;


    /**
     * Exceptions thrown inside the try, including validation failures, do not propagate; they come
     * back as code 8888 with the exception message appended.
     */
    @Override
    public WXJsapiPayBusiRspBO dealWxJsapiPay(WXJsapiPayBusiReqBO req) throws Exception {
        WXJsapiPayBusiRspBO rsp = new WXJsapiPayBusiRspBO();
        // checkInputParas throws ResourceException on the first missing field, which the catch
        // below turns into an 8888 response.
        try {
            //入参检查
            this.checkInputParas(req);

            //1.组装统一下单参数
            String appid = (String)req.getParamMap().get("appid");
            // The map values are cast to String, so a non-String value raises ClassCastException
            // and ends as 8888; subMchId is not validated and may be null.
            String mchid = (String)req.getParamMap().get("mchid");
            String key = (String)req.getParamMap().get("signkey");
            String subMchId = (String)req.getParamMap().get("subMchId");

            String trade_type = "JSAPI";

            WXUnifiedOrderReqBO unifiedOrderReq = new WXUnifiedOrderReqBO();
            unifiedOrderReq.setAppId(appid);
            unifiedOrderReq.setMchId(mchid);
            unifiedOrderReq.setSubMchId(subMchId);
            unifiedOrderReq.setKey(key);
            unifiedOrderReq.setTradeType(trade_type);
            unifiedOrderReq.setOpenId(req.getOpenid());
            unifiedOrderReq.setTotalFee(req.getTotalFee());

            unifiedOrderReq.setOrderId(req.getOrderId());
            unifiedOrderReq.setMerchantId(req.getMerchantId());

            //2.调用统一下单
            UnifiedOrderRspBO unifiedOrderRsp = wXUnifiedOrderService.dealUnifiedOrder(unifiedOrderReq);
            // A null response code also counts as failure, and the unified order's own code and
            // name are passed through unchanged.
            if (!"0000".equals(unifiedOrderRsp.getRspCode())) {
                rsp.setRspCode(unifiedOrderRsp.getRspCode());
                rsp.setRspName(unifiedOrderRsp.getRspName());
                return rsp;
            }

            String prepay_id = unifiedOrderRsp.getPrepay_id();

            // Without a prepay_id there is nothing to put in package, so the method stops before
            // signing.
            if (StringUtils.isEmpty(prepay_id)) {
                rsp.setRspCode("8888");
                rsp.setRspName("微信公众号支付服务没有取到微信返回的prepay_id值");
                return rsp;
            }

            //3.1加签参数附加字段
            String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
            // For prepay_id "wx123" this yields "prepay_id=wx123".
            String package_ = new StringBuffer("prepay_id=").append(prepay_id).toString();
            String nonceStr = RandomStringGenerator.getRandomStringByLength(32);

            //3.2加签
            //3.2.1生成加签字段集
            Map<String, Object> signMsg = new HashMap<String, Object>();
            // These five entries are exactly the values set on the response below, so the page
            // sends the same set that paySign was computed over.
            signMsg.put("appId", appid);
            signMsg.put("timeStamp", timeStamp);
            signMsg.put("nonceStr", nonceStr);
            signMsg.put("package", package_);
            signMsg.put("signType", "MD5");

            //3.2.2加签
            String sign = Signature.getSign(signMsg, key);//生成的签名
            log.info("公众号支付签名返回给前台="+sign);

            rsp.setAppId(appid);
            rsp.setTimeStamp(timeStamp);
            rsp.setNonceStr(nonceStr);
            rsp.setPackage_(package_);
            rsp.setSignType("MD5");
            rsp.setPaySign(sign);

            // payOrderId comes from the unified order, not from the request.
            rsp.setPayOrderId(unifiedOrderRsp.getPayOrderId());

            rsp.setRspCode("0000");
            rsp.setRspName("成功");
        }catch (Exception e) {
            rsp.setRspCode("8888");
            rsp.setRspName("微信公众号支付异常：" + e.getMessage());
        }
        return rsp;
    }

    /**
     * Checks run in order and stop at the first failure. Spring's StringUtils.isEmpty(Object) is
     * true only for null or "", so an empty but non-null paramMap passes its check and then fails
     * on the appid lookup.
     */
    private void checkInputParas(WXJsapiPayBusiReqBO req) {
        if (req == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参不能为空！");
        }
        if (StringUtils.isEmpty(req.getOrderId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参订单编号【orderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getMerchantId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参订单编号【merchantId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getTotalFee())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参支付金额【totalFee】不能为空！");
        }
        if (StringUtils.isEmpty(req.getOpenid())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参【openid】不能为空！");
        }
        if(StringUtils.isEmpty(req.getParamMap())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参参数MAP【paramMap】不能为空！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("appid"))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参参数MAP中没有应用id【appid】！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("mchid"))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参参数MAP没有商户号【mchid】！");
        }
        if (StringUtils.isEmpty(req.getParamMap().get("signkey"))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信公众号支付入参参数MAP中没有签名密钥【sign_key】！");
        }
    }


}

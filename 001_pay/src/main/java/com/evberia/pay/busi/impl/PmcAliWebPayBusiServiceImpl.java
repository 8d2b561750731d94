/*
 * Starts an Alipay desktop web payment for an existing order and hands back the response body
 * Alipay returns. dealAliWebPay validates the request, loads the order, refuses one already in
 * status A10, and creates a payment transaction with pay method 21 whose id becomes the out trade
 * number. The request takes its amount and description from the stored order and its notify and
 * return URLs from PayPropertiesVo. The client is built from appid, privateKey and publicKey in
 * the request's paramMap. No order or transaction status is updated by this method.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.ali.model.AlipayTradeWebRequestBuilder;
import com.evberia.pay.ali.model.AlipayWebPayResult;
import com.evberia.pay.ali.model.ExtendParams;
import com.evberia.pay.alipay.Service.AlipayTradeService;
import com.evberia.pay.alipay.Service.Impl.AlipayWebPayServiceImpl;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.PmcAliWebPayBusiService;
import com.evberia.pay.busi.bo.PmcAliWebPayReqBo;
import com.evberia.pay.busi.bo.PmcAliWebPayRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 支付宝电脑支付功能实现
 */
public class PmcAliWebPayBusiServiceImpl implements PmcAliWebPayBusiService {
    private static final Logger log = LoggerFactory.getLogger(PmcAliWebPayBusiServiceImpl.class);


    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public PmcAliWebPayRspBo dealAliWebPay(PmcAliWebPayReqBo pmcAliWebPayReqBo) {
        //输入参数校验
        if (pmcAliWebPayReqBo == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不能为空");
        } else if (pmcAliWebPayReqBo.getOrderId() == 0) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不 orderId能为空");
        } else if (pmcAliWebPayReqBo.getMerchantId() == 0) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不 merchantId能为空");
        } else if (pmcAliWebPayReqBo.getParamMap().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付参数不能为空");
        } else if (pmcAliWebPayReqBo.getTotalFee() == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付金额能为空");
        }
        PmcAliWebPayRspBo pmcAliWebPayRspBo = new PmcAliWebPayRspBo();
        // Failures inside this try, including not-found and already-paid, are logged and returned
        // as 8888 with a fixed message.
        try {
            //查询订单信息
            PorderPo pOrder = payOrderAtomService.queryPorderInfo(pmcAliWebPayReqBo.getOrderId());
            if (pOrder == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }

            if ("A10".equals(pOrder.getOrderStatus())) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
            }

            //创建支付宝支付流水
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(pOrder.getOrderId());
            orderPayTransAtomReq.setBusiId(pOrder.getBusiId());
            orderPayTransAtomReq.setMerchantId(pOrder.getMerchantId());
            orderPayTransAtomReq.setOrderStatus(pOrder.getOrderStatus());
            orderPayTransAtomReq.setPayMethod(Long.parseLong("21"));
            orderPayTransAtomReq.setPayFee(pOrder.getTotalFee());

            // createOrderPayTrans has to run before the request is built, because its returned id
            // is sent as the out trade number.
            String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);

            // Both URLs come from application configuration rather than from the request.
            String notifyUrl = payPropertiesVo.getAliNotifyUrl();
            String rerutnUrl = payPropertiesVo.getAliReturnUrl();
            // The amount (yuan) comes from the stored order, not from the request's totalFee.
            String totalAmount = String.valueOf(MoneyUtil.LongToBigDecimal(pOrder.getTotalFee()));
            String body = pOrder.getDetailName();
            ExtendParams extendParams = null;
            String timeoutExpress = "2m";
            AlipayTradeWebRequestBuilder alipayTradeWebRequestBuilder = new AlipayTradeWebRequestBuilder()
                    .setOutTradeNo(outTradeNo)
                    .setSubject(body)
                    .setTotalAmount(totalAmount)
                    .setBody(body)
                    .setExtendParams(extendParams)
                    .setTimeoutExpress(timeoutExpress)
                    .setNotifyUrl(notifyUrl)
                    .setRerutnUrl(rerutnUrl);

            // The (Object) cast makes String.valueOf render a missing map entry as the text null
            // instead of throwing.
            AlipayTradeService tradeService =  new AlipayWebPayServiceImpl.ClientBuilder().build(
                    String.valueOf((Object) pmcAliWebPayReqBo.getParamMap().get("appid")), String.valueOf((Object) pmcAliWebPayReqBo.getParamMap().get("privateKey")),
                    String.valueOf((Object) pmcAliWebPayReqBo.getParamMap().get("publicKey")));
            AlipayWebPayResult result = tradeService.webPay(alipayTradeWebRequestBuilder);

            // A null result ends the call early with code 8888.
            if (result == null){
                pmcAliWebPayRspBo.setRspCode("8888");
                pmcAliWebPayRspBo.setRspName("支付宝下单成功");
                return pmcAliWebPayRspBo;

            }

            log.info("Body"+result.getResponse().getBody());
            if(result.getResponse() ==null){
                pmcAliWebPayRspBo.setPayStatus("FAIL");
            }

            // The body check runs before the error-code check, so when both are present payStatus
            // ends as FAIL with Alipay's msg.
            if(result.getResponse().getBody() !=null){
                //成功
                pmcAliWebPayRspBo.setPayStatus("SUCESSS");
                pmcAliWebPayRspBo.setBody(result.getResponse().getBody());
                pmcAliWebPayRspBo.setRspName("调用支付宝成功");
            }
            if(result.getResponse().getErrorCode() !=null){
                //失败
                pmcAliWebPayRspBo.setPayStatus("FAIL");
                pmcAliWebPayRspBo.setRspName(result.getResponse().getMsg());
            }
            // This is reached whenever a response came back, so rspCode is 0000 and rspName is
            // this fixed text in both the body and the error case. Callers must read payStatus,
            // which is SUCESSS only when a body came back without an error code.
            pmcAliWebPayRspBo.setRspCode("0000");
            pmcAliWebPayRspBo.setRspName("支付宝下单成功");



        } catch (Exception e) {
            log.error(e.getMessage());
            pmcAliWebPayRspBo.setRspCode("8888");
            pmcAliWebPayRspBo.setRspName("调用支付宝电脑支付异常");
        }

        return pmcAliWebPayRspBo;
    }
}

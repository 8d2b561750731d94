/*
 * Asks Alipay for the state of one payment and brings the local records in line with it. dealQuery
 * checks the request, loads the stored pay transaction for payOrderId, and builds an Alipay client
 * from the appid, privateKey and publicKey entries of paramMap. It then queries the trade, using
 * payOrderId as the out trade number. The Alipay trade status is mapped to a local pay status. For
 * a settled result the method updates the pay transaction and the pay order, then hands the order
 * id to CallBackNoticeService. Any exception ends the call with code 8888 and the exception
 * message in rspName.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.ali.model.AlipayF2FQueryResult;
import com.evberia.pay.ali.model.AlipayTradeQueryRequestBuilder;
import com.evberia.pay.alipay.Service.AlipayTradeService;
import com.evberia.pay.alipay.Service.Impl.AlipayTradeServiceImpl;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.AliPayQueryService;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.bo.AliPayQueryReqBo;
import com.evberia.pay.busi.bo.AliPayQueryRspBo;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class AliPayQueryServiceImpl implements AliPayQueryService {
    private static final Logger log = LoggerFactory.getLogger(AliPayQueryServiceImpl.class);
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Override
    public AliPayQueryRspBo dealQuery(AliPayQueryReqBo aliPayQueryReqBo) {
        if (aliPayQueryReqBo == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询支付结果入参不能为空");
        }
        if (StringUtils.isEmpty(aliPayQueryReqBo.getPayOrderId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询入参 payOrderId不能为空");
        }
        if (aliPayQueryReqBo.getOrderId() == 0) {
        }
        if (aliPayQueryReqBo.getParamMap() == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询入参 支付参数不能为空");
        }
        AliPayQueryRspBo aliPayQueryRspBo = new AliPayQueryRspBo();
        try {
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(aliPayQueryReqBo.getOrderId());
            orderPayTransAtomReq.setPayOrderId(aliPayQueryReqBo.getPayOrderId());
            // A null here means there is no stored transaction for this payOrderId. The error
            // thrown is caught below and reported as 8888.
            PorderPayTransAtomRspBo orderPayTransAtomRsp = porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
            if (orderPayTransAtomRsp == null) {
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "查询微信支付订单业务服【payOrderId=" + aliPayQueryReqBo.getPayOrderId() + "】查询不到支付请求信息，请检查流水是否正确！");
            }
            // String.valueOf on a missing map entry yields the text "null", so an absent key
            // reaches the client builder as that literal instead of failing here.
            AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(String.valueOf((Object) aliPayQueryReqBo.getParamMap().get("appid")), String.valueOf((Object) aliPayQueryReqBo.getParamMap().get("privateKey")), String.valueOf((Object) aliPayQueryReqBo.getParamMap().get("publicKey")));
            AlipayTradeQueryRequestBuilder queryBuiler = new AlipayTradeQueryRequestBuilder().setOutTradeNo(aliPayQueryReqBo.getPayOrderId());
            AlipayF2FQueryResult result = tradeService.queryTradeResult(queryBuiler);
            if (result == null) {
                log.error("支付宝返回异常");
            }
            log.info("支付宝查询返回为： " + result.getResponse().getMsg());
            if ("10000".equals(result.getResponse().getCode())) {
                // The pay time is formatted as 14 digits, year through second; Alipay sends none before the buyer pays.
                String trade_time = null == result.getResponse().getSendPayDate() ? "" : new SimpleDateFormat("yyyyMMddHHmmss").format(result.getResponse().getSendPayDate());
                // TRADE_SUCCESS and TRADE_FINISHED both count as paid. Any status not listed
                // becomes FIAL, which matches neither the FAIL check nor the SUCESSS check further
                // down, so the update keeps the status copied from the stored record.
                switch (result.getResponse().getTradeStatus()) {
                    case "TRADE_SUCCESS" : aliPayQueryRspBo.setPayStatus("SUCESSS");
                        break;
                    case "TRADE_FINISHED" : aliPayQueryRspBo.setPayStatus("SUCESSS");
                        aliPayQueryRspBo.setRspName(result.getResponse().getMsg());
                        break;
                    case "TRADE_CLOSED" : aliPayQueryRspBo.setPayStatus("FAIL");
                        aliPayQueryRspBo.setRspName(result.getResponse().getMsg());
                        break;
                    case "WAIT_BUYER_PAY" : aliPayQueryRspBo.setPayStatus("PAYING");
                        aliPayQueryRspBo.setRspName("等待支付");
                        break;
                    default:
                        aliPayQueryRspBo.setPayStatus("FIAL");
                        aliPayQueryRspBo.setRspName("未知异常");
                        break;
                }
                aliPayQueryRspBo.setTradeTime(trade_time);
                // This replaces any rspName set in the switch, so a reply with code 10000 always
                // ends with 查询成功.
                aliPayQueryRspBo.setRspName("查询成功");
            } else {
                // A query code other than 10000 is treated as FAIL, but the update block below
                // still skips it because that block requires code 10000.
                aliPayQueryRspBo.setPayStatus("FAIL");
                aliPayQueryRspBo.setRspName(result.getResponse().getMsg());
            }
            // Commons BeanUtils takes the destination first. The stored transaction's fields are
            // copied into the request object, which then carries them into the update along with
            // the status set below.
            BeanUtils.copyProperties(orderPayTransAtomReq, orderPayTransAtomRsp);
            if ("FAIL".equals(aliPayQueryRspBo.getPayStatus())) {
                // FAIL maps to order status A20 with Alipay's message as the pay message. SUCESSS
                // maps to A10 with Alipay's trade number stored as the notify transaction id.
                orderPayTransAtomReq.setOrderStatus("A20");
                orderPayTransAtomReq.setPayMsg(result.getResponse().getMsg());
            }
            if ("SUCESSS".equals(aliPayQueryRspBo.getPayStatus())) {
                orderPayTransAtomReq.setOrderStatus("A10");
                orderPayTransAtomReq.setPayNotifyTransId(result.getResponse().getTradeNo());
            }
            // A trade still waiting for the buyer, or a query without code "10000", leaves the trans and order as they are.
            if (!"PAYING".equals(aliPayQueryRspBo.getPayStatus()) && "10000".equals(result.getResponse().getCode())) {
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransAtomReq);
                //更新支付订单表信息
                PorderPo updateOrderPo = payOrderAtomService.queryPorderInfo(orderPayTransAtomReq.getOrderId());
                updateOrderPo.setOrderId(orderPayTransAtomReq.getOrderId());
                updateOrderPo.setOrderStatus(orderPayTransAtomReq.getOrderStatus());
                // totalAmount is a decimal string from Alipay. new BigDecimal throws on a null or
                // malformed value, and the catch reports that as 8888.
                updateOrderPo.setOnlineFee(MoneyUtil.BigDecimal2Long(new BigDecimal(result.getResponse().getTotalAmount())));
                updateOrderPo.setPayNotifyCode("0");
                updateOrderPo.setPayNotifyTime(new Date());
                payOrderAtomService.update(updateOrderPo);
                CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                callBackNoticeReqBo.setOrderId(orderPayTransAtomReq.getOrderId());
                // A reply other than 0000 from this hand-off is neither logged nor acted on, and
                // the query still returns 0000.
                CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
                    log.info(orderPayTransAtomReq.getOrderId() + "发送消息队列成功");
                }
            }
            log.info("支付查询结果为：" + aliPayQueryRspBo.getPayStatus());
            // Code 0000 here means only that the query ran. The payment outcome is carried in
            // payStatus.
            aliPayQueryRspBo.setRspCode("0000");
        } catch (Exception e) {
            log.error("支付宝查询异常" + e.getMessage());
            e.printStackTrace();
            aliPayQueryRspBo.setRspCode("8888");
            aliPayQueryRspBo.setRspName("支付宝查询调用异常:" + e.getMessage());
        }
        return aliPayQueryRspBo;
    }
}

/*
 * Takes a barcode payment for an existing order through Alipay and records the outcome.
 * dealAliScanPay validates the request, loads the order by id, refuses an order already in status
 * A10, and has PorderPayTransAtomService create a payment transaction whose returned id becomes
 * the out trade number. It builds an SDK client from the appid and key pair in the request's
 * paramMap and sends a trade-pay request priced from the stored order. It then reloads the
 * transaction and the order, maps the returned trade status onto both, and saves them. Checks
 * before the try block throw to the caller, and every later failure comes back as response code
 * 8888.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.ali.model.AlipayF2FPayResult;
import com.evberia.pay.ali.model.AlipayTradePayRequestBuilder;
import com.evberia.pay.ali.model.ExtendParams;
import com.evberia.pay.ali.model.GoodsDetail;
import com.evberia.pay.alipay.Service.AlipayTradeService;
import com.evberia.pay.alipay.Service.Impl.AlipayTradeWithHBServiceImpl;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.PmcAliScanPayBusiService;
import com.evberia.pay.busi.bo.PmcAliScanPayReqBO;
import com.evberia.pay.busi.bo.PmcAliScanPayRspBO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 支付宝条形码支付功能实现
 *
 */
public class PmcAliScanPayBusiServiceImpl implements PmcAliScanPayBusiService {
    private static final Logger log = LoggerFactory.getLogger(PmcAliScanPayBusiServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Override
    public PmcAliScanPayRspBO dealAliScanPay(PmcAliScanPayReqBO pmcAliScanPayReqBO) {
        // These checks sit outside the try block, so their ResourceException reaches the caller
        // instead of becoming an 8888 response.
        if (pmcAliScanPayReqBO == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不能为空");
        }
        if (StringUtils.isEmpty(pmcAliScanPayReqBO.getOrderId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不 orderId能为空");
        }
        if (StringUtils.isEmpty(pmcAliScanPayReqBO.getMerchantId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不 merchantId能为空");
        }
        if (pmcAliScanPayReqBO.getParamMap().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付参数不能为空");
        }
        if (pmcAliScanPayReqBO.getTotalFee() == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付金额能为空");
        }
        // The auth code is the scanned barcode string and is forwarded unchanged as the trade
        // request's auth code.
        if (StringUtils.isEmpty(pmcAliScanPayReqBO.getAuthCode())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "条形串号不能为空");
        }
        PmcAliScanPayRspBO pmcAliScanPayRspBO = new PmcAliScanPayRspBO();
        // Everything inside this try is caught below and turned into rspCode 8888 with the
        // exception message. That includes the not-found and already-paid checks, and a
        // non-numeric orderId that makes Long.parseLong throw NumberFormatException.
        try {
            //查询订单信息
            PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(pmcAliScanPayReqBO.getOrderId()));
            if (pOrder == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }
            // A10 is the status the SUCCESS branch below writes, so a second scan of an order paid
            // this way is refused here.
            if ("A10".equals(pOrder.getOrderStatus())) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
            }
            // The transaction record is created before calling Alipay because its id is the out
            // trade number sent in the request and also the key used to find the record again
            // afterwards. It copies the order's ids, status and total fee, with pay method 20.
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(pOrder.getOrderId());
            orderPayTransAtomReq.setBusiId(pOrder.getBusiId());
            orderPayTransAtomReq.setMerchantId(pOrder.getMerchantId());
            orderPayTransAtomReq.setOrderStatus(pOrder.getOrderStatus());
            orderPayTransAtomReq.setPayMethod(Long.parseLong("20"));
            orderPayTransAtomReq.setPayFee(pOrder.getTotalFee());
            String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
            List<GoodsDetail> goodsDetailList = new ArrayList<GoodsDetail>();
            // The amount sent to Alipay (yuan) comes from the stored order, not from the request's
            // totalFee, which is only checked for null.
            String totalAmount = String.valueOf(MoneyUtil.LongToBigDecimal(pOrder.getTotalFee()));
            String undiscountableAmount = "0.00";
            String sellerId = "";
            String body = pOrder.getDetailName();
            String operatorId = pOrder.getCreateOperId();
            // The merchant id also serves as the store id sent to Alipay.
            String storeId = String.valueOf(pOrder.getMerchantId());
            ExtendParams extendParams = null;

            String timeoutExpress = "2m";
            //获取SDK实例
            AlipayTradeService tradeWithHBService = new AlipayTradeWithHBServiceImpl.ClientBuilder().build(
                    String.valueOf((Object) pmcAliScanPayReqBO.getParamMap().get("appid")), String.valueOf((Object) pmcAliScanPayReqBO.getParamMap().get("privateKey")),
                    String.valueOf((Object) pmcAliScanPayReqBO.getParamMap().get("publicKey")));

            // Subject and body both take the order's detail name, the goods list is empty, and
            // extendParams is null.
            AlipayTradePayRequestBuilder builder = new AlipayTradePayRequestBuilder()
                    .setOutTradeNo(outTradeNo).setSubject(body)
                    .setAuthCode(pmcAliScanPayReqBO.getAuthCode())
                    .setTotalAmount(totalAmount).setStoreId(storeId)
                    .setUndiscountableAmount(undiscountableAmount).setBody(body)
                    .setOperatorId(operatorId).setExtendParams(extendParams)
                    .setSellerId(sellerId)
                    .setGoodsDetailList(goodsDetailList)
                    .setTimeoutExpress(timeoutExpress);


            // The trade status on this result decides which branch of the switch below updates the
            // order.
            AlipayF2FPayResult result = tradeWithHBService.tradePay(builder);

            log.info("支付宝条形码支付返回： "+result.getResponse().getMsg());

            PorderPayTransAtomRspBo porderPayTransAtomRspBo;
            PorderPayTransAtomReqBo porderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
            // The transaction is looked up by outTradeNo plus orderId, and this request object is
            // reused afterwards for the update call.
            porderPayTransAtomReqBo.setPayOrderId(outTradeNo);
            porderPayTransAtomReqBo.setOrderId(pOrder.getOrderId());
            porderPayTransAtomRspBo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
            if (porderPayTransAtomRspBo == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "为找到支付订单");
            }
            // Commons BeanUtils copies from the second argument into the first, so this fills the
            // request object with the stored transaction's properties before the status fields
            // below overwrite some of them.
            BeanUtils.copyProperties(porderPayTransAtomReqBo, porderPayTransAtomRspBo);
            // The order is read again by the id stored on the transaction rather than reusing
            // pOrder; if it comes back null, the whole update block is skipped.
            PorderPo payOrder = payOrderAtomService.queryPorderInfo(porderPayTransAtomRspBo.getOrderId());
            Date date = new Date();
            if (payOrder != null) {
                String trade_time = "";
                // Without a gmtPayment, trade_time stays empty; otherwise it becomes 14 digits
                // running from year to second.
                if (null != result.getResponse().getGmtPayment()) {
                    trade_time = new SimpleDateFormat("yyyyMMddHHmmss").format(result.getResponse().getGmtPayment());
                }
                // realFee is the response's total amount as text; only the SUCCESS branch parses
                // it with new BigDecimal and converts it through MoneyUtil.
                String realFee = result.getResponse().getTotalAmount();
                switch (result.getTradeStatus()) {

                    // Only SUCCESS marks the order A10 with notify code 0 and stores the amount
                    // Alipay reports as both realFee and onlineFee.
                    case SUCCESS:
                        payOrder.setPayNotifyCode("0");
                        payOrder.setOrderStatus("A10");
                        payOrder.setTradeTime(trade_time);
                        payOrder.setRealFee(MoneyUtil.BigDecimal2Long(new BigDecimal(realFee)));
                        payOrder.setOnlineFee(MoneyUtil.BigDecimal2Long(new BigDecimal(realFee)));
                        pmcAliScanPayRspBO.setRspName("支付宝支付成功");
                        pmcAliScanPayRspBO.setPayStatus("SUCCESS");
                        break;

                    // FAILED, UNKNOWN and any other status each set notify code 1 and status A20
                    // and report payStatus FAIL; they differ only in whether the message is
                    // Alipay's subMsg or fixed text.
                    case FAILED:
                        payOrder.setPayNotifyCode("1");
                        payOrder.setPayNotifyMsg(result.getResponse().getSubMsg());
                        payOrder.setOrderStatus("A20");
                        payOrder.setTradeTime(trade_time);
                        pmcAliScanPayRspBO.setRspName(payOrder.getPayNotifyMsg());
                        pmcAliScanPayRspBO.setPayStatus("FAIL");
                        break;

                    case UNKNOWN:
                        payOrder.setPayNotifyCode("1");
                        payOrder.setPayNotifyMsg(result.getResponse().getSubMsg());
                        payOrder.setOrderStatus("A20");
                        payOrder.setTradeTime(trade_time);
                        pmcAliScanPayRspBO.setRspName(payOrder.getPayNotifyMsg());
                        pmcAliScanPayRspBO.setPayStatus("FAIL");
                        break;

                    default: // 交易返回异常
                        payOrder.setPayNotifyCode("1");
                        payOrder.setPayNotifyMsg("交易返回异常");
                        payOrder.setOrderStatus("A20");
                        payOrder.setTradeTime(trade_time);
                        pmcAliScanPayRspBO.setRspName(payOrder.getPayNotifyMsg());
                        pmcAliScanPayRspBO.setPayStatus("FAIL");
                        break;
                }
                // These lines run after every branch, and the notify time is when this method ran,
                // not Alipay's payment time.
                payOrder.setPayNotifyTime(date);
                payOrder.setCustyNotifyCode("-");
                payOrderAtomService.update(payOrder);
                // The transaction gets the same status and message as the order plus Alipay's own
                // trade number, and is matched again by payOrderId.
                porderPayTransAtomReqBo.setOrderStatus(payOrder.getOrderStatus());
                porderPayTransAtomReqBo.setPayMsg(payOrder.getPayNotifyMsg());
                porderPayTransAtomReqBo.setPayNotifyTransId(result.getResponse().getTradeNo());
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
                // 0000 only means the call and the bookkeeping finished; payStatus says whether
                // the payment succeeded.
                pmcAliScanPayRspBO.setRspCode("0000");
            }

        } catch (Exception e) {

            // The message is logged and also returned in rspName, and the stack trace goes to
            // standard error.
            log.error("调用支付宝下单异常" + e.getMessage());
            e.printStackTrace();
            pmcAliScanPayRspBO.setRspCode("8888");
            pmcAliScanPayRspBO.setRspName("调用支付宝下单异常" + e.getMessage());


        }

        return pmcAliScanPayRspBO;
    }

}

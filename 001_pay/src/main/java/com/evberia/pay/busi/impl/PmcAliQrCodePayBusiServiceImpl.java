/*
 * Starts an Alipay QR-code payment for an existing order and returns the QR code to show the
 * payer. It checks the request, loads the order, and refuses paid orders or amounts that differ
 * from the order total. It then writes a payment transaction record, whose returned id becomes
 * Alipay's out trade number. Next it builds a precreate request and a client from the request's
 * credential map, and sends the request. The Alipay trade status is mapped to "0000" with a QR
 * code, or to "8888" with a message. Any exception after the input checks also yields "8888".
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.ali.model.AlipayF2FPrecreateResult;
import com.evberia.pay.ali.model.AlipayTradePrecreateRequestBuilder;
import com.evberia.pay.ali.model.ExtendParams;
import com.evberia.pay.ali.model.GoodsDetail;
import com.evberia.pay.alipay.Service.AlipayTradeService;
import com.evberia.pay.alipay.Service.Impl.AlipayTradeServiceImpl;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.PmcAliQrCodePayBusiService;
import com.evberia.pay.busi.bo.PmcAliQrCodePayReqBO;
import com.evberia.pay.busi.bo.PmcAlipayQrCodeRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PmcAliQrCodePayBusiServiceImpl implements PmcAliQrCodePayBusiService {


    private static final Logger log = LoggerFactory.getLogger(PmcAliQrCodePayBusiServiceImpl.class);
    @Autowired
    private PayOrderAtomService payOrderAtomService;
    @Autowired
    private PayPropertiesVo payPropertiesVo;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Override
    public PmcAlipayQrCodeRspBo dealAliQrCodePay(PmcAliQrCodePayReqBO alipayQrCodeReq) {

        // Input checks run outside the try block, so their exceptions propagate to the caller
        // rather than becoming an "8888" response.
        if (null == alipayQrCodeReq) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不能为空");
        }
        if (StringUtils.isEmpty(alipayQrCodeReq.getOrderId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不 orderId能为空");
        }

        if (StringUtils.isEmpty(alipayQrCodeReq.getMerchantId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付入参不 merchantId能为空");
        }
        // The map must carry the "appid", "privateKey" and "publicKey" entries read when the
        // Alipay client is built below.
        if (alipayQrCodeReq.getParamMap().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付参数不能为空");
        }

        if (null == alipayQrCodeReq.getTotalFee()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付金额能为空");
        }
        PmcAlipayQrCodeRspBo alipayQrCodeRsp = new PmcAlipayQrCodeRspBo();

        try {

            /**
             * 1、查询订单信息
             */
            PorderPo pOrder = payOrderAtomService.queryPorderInfo(Long.parseLong(alipayQrCodeReq.getOrderId()));
            if (null == pOrder) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
            }
            if ("A10".equals(pOrder.getOrderStatus())) {
                //订单状态
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
            }
            // The requested amount is converted with MoneyUtil.BigDecimal2Long and must equal the
            // stored order total exactly. A null stored total is also rejected.
            Long payFee = MoneyUtil.BigDecimal2Long(alipayQrCodeReq.getTotalFee());
            if (null == pOrder.getTotalFee() || !payFee.equals(pOrder.getTotalFee())) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付金额与订单金额不一致");
            }
            /**
             * 2、新增支付流水
             */

            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            // The transaction record copies the order's ids and its current status, which at this
            // point is any status except "A10".
            orderPayTransAtomReq.setOrderId(pOrder.getOrderId());
            orderPayTransAtomReq.setBusiId(pOrder.getBusiId());
            orderPayTransAtomReq.setMerchantId(pOrder.getMerchantId());
            orderPayTransAtomReq.setOrderStatus(pOrder.getOrderStatus());

            //支付方式 21支付宝二维码
            orderPayTransAtomReq.setPayMethod(Long.parseLong("21"));
            orderPayTransAtomReq.setPayFee(payFee);
            // The transaction is written before Alipay is called, so the record exists even if
            // precreate fails or throws. The returned id is sent as outTradeNo and echoed back as
            // payOrderId.
            String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);

            /**
             * 3、调用支付宝下单
             */
            String totalAmount = String.valueOf(alipayQrCodeReq.getTotalFee());

            String undiscountableAmount ="0.00";  //不参与优惠计算的金额，单位为元
            String sellerId = "";
            String body = pOrder.getDetailName();
            String operatorId=pOrder.getCreateOperId();
            String storeId = String.valueOf(pOrder.getMerchantId());
            ExtendParams extendParams = null;

            // The two-minute QR timeout here matches the 120 effectiveSeconds reported in the
            // response.
            String timeoutExpress = "2m";
            List<GoodsDetail> goodsDetailList = new ArrayList<>();
            String notifyUrl = payPropertiesVo.getAliNotifyUrl();
            // 创建扫码支付请求builder，设置请求参数
            AlipayTradePrecreateRequestBuilder builder = new AlipayTradePrecreateRequestBuilder()
                .setSubject(body).setTotalAmount(totalAmount).setOutTradeNo(outTradeNo)
                .setUndiscountableAmount(undiscountableAmount).setSellerId(sellerId).setBody(body)
                .setOperatorId(operatorId).setStoreId(storeId).setExtendParams(extendParams)
                .setTimeoutExpress(timeoutExpress).setGoodsDetailList(goodsDetailList)
                .setNotifyUrl(notifyUrl);//支付宝服务器主动通知商户服务器里指定的页面http路径,根据需要设置
            // A new client is built on each call from the request's map. A missing key becomes the
            // text "null" through String.valueOf rather than failing here.
            AlipayTradeService  tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(
                    String.valueOf(alipayQrCodeReq.getParamMap().get("appid")),
                    String.valueOf(alipayQrCodeReq.getParamMap().get("privateKey")),
                    String.valueOf(alipayQrCodeReq.getParamMap().get("publicKey")));

            AlipayF2FPrecreateResult  result = tradeService.tradePrecreate(builder);
            if(result == null ){
                log.info("支付宝下单异常");
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "支付宝下单异常");
            }
            // Only SUCCESS yields a QR code. Its qr_code is read from the
            // "alipay_trade_precreate_response" object nested inside the raw response body.
            switch (result.getTradeStatus()) {
                case SUCCESS:
                    JSONObject json = JSONObject.fromObject(result.getResponse().getBody())
                        .getJSONObject("alipay_trade_precreate_response");
                    alipayQrCodeRsp.setRspCode("0000");
                    alipayQrCodeRsp.setQrCode(json.getString("qr_code"));
                    alipayQrCodeRsp.setRspName("支付宝下单成功");
                    break;

                // FAILED passes Alipay's own "msg" text through as rspName so the caller sees the
                // gateway's reason.
                case FAILED:
                    JSONObject json2 =JSONObject
                        .fromObject(result.getResponse().getBody()).getJSONObject("alipay_trade_precreate_response");
                    alipayQrCodeRsp.setRspCode("8888");
                    alipayQrCodeRsp.setRspName(json2.getString("msg"));
                    break;

                case UNKNOWN:
                    alipayQrCodeRsp.setRspCode("8888");
                    alipayQrCodeRsp.setRspName("未能识别的返回错误");
                    break;

                default:
                    alipayQrCodeRsp.setRspCode("8888");
                    alipayQrCodeRsp.setRspName("交易返回状态异常");
                    break;
            }
            // 有效时间 2分钟
            alipayQrCodeRsp.setEffectiveSeconds(String.valueOf(new BigDecimal(2).multiply(new BigDecimal(60))));

            //设置支付流水号
            alipayQrCodeRsp.setPayOrderId(outTradeNo);
        } catch (Exception e) {
            log.error("支付宝下单接口异常：" + e.getMessage());
            e.printStackTrace();
            // rspName combines a fixed prefix with the exception message; no QR code or payOrderId
            // is set on this path.
            alipayQrCodeRsp.setRspCode("8888");
            alipayQrCodeRsp.setRspName("调用支付宝下单异常" + e.getMessage());
        }

        return alipayQrCodeRsp;
    }
}

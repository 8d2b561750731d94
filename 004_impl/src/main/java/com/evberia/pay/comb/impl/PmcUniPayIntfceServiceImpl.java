/*
 * Takes one payment request, checks it, loads the order and stops early when the order's status
 * shows it was already paid or refunded. Cash payments ("30") go straight to the cash service.
 * Every other method first loads the merchant's channel settings into a map, then hands off to the
 * channel service chosen by payMethod. Each service's result becomes the JSON response, and a
 * result with rspCode "0000" and payStatus "SUCCESS" also triggers a callback notice for the
 * order. Any Exception thrown along the way is turned into an "8888" response instead of leaving
 * dealUniPay.
 */
package com.evberia.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.CashPayBusiService;
import com.evberia.pay.busi.PmcAliQrCodePayBusiService;
import com.evberia.pay.busi.PmcAliScanPayBusiService;
import com.evberia.pay.busi.PmcAliWebPayBusiService;
import com.evberia.pay.busi.PmcWXScanPayBusiService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXH5PayBusiService;
import com.evberia.pay.busi.WXQrCodePayService;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.busi.bo.CashPayBusiReqBo;
import com.evberia.pay.busi.bo.CashPayBusiRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.PmcAliQrCodePayReqBO;
import com.evberia.pay.busi.bo.PmcAliScanPayReqBO;
import com.evberia.pay.busi.bo.PmcAliScanPayRspBO;
import com.evberia.pay.busi.bo.PmcAliWebPayReqBo;
import com.evberia.pay.busi.bo.PmcAliWebPayRspBo;
import com.evberia.pay.busi.bo.PmcAlipayQrCodeRspBo;
import com.evberia.pay.busi.bo.PmcWXScanPayReqBO;
import com.evberia.pay.busi.bo.PmcWXScanPayRspBO;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.busi.bo.WXH5PayBusiReqBO;
import com.evberia.pay.busi.bo.WXH5PayBusiRspBO;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.comb.PmcUniPayIntfceService;
import com.evberia.pay.comb.bo.PmcUniPayReqBO;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcUniPayIntfceServiceImpl implements PmcUniPayIntfceService {

    private static final Logger log = LoggerFactory.getLogger(PmcUniPayIntfceServiceImpl.class);

    /**
     * Supplies the order record that decides whether payment may go ahead and which merchant's
     * settings apply.
     */
    @Autowired
    private PayOrderAtomService payOrderAtomService;

    /**
     * Returns the merchant's per-channel settings, which getParamMap turns into the map passed to
     * each online channel service.
     */
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

    @Autowired
    private WXQrCodePayService wXQrCodePayService;

    @Autowired
    private PmcWXScanPayBusiService pmcWXScanPayBusiService;

    @Autowired
    private CashPayBusiService cashPayBusiService;

    @Autowired
    private PmcAliQrCodePayBusiService pmcAliQrCodePayBusiService;

    @Autowired
    private PmcAliScanPayBusiService pmcAliScanPayBusiService;

    @Autowired
    private PmcAliWebPayBusiService pmcAliWebPayBusiService;

    /**
     * Called only after a payment result with rspCode "0000" and payStatus "SUCCESS", to publish
     * the order's paid notice.
     */
    @Autowired
    private CallBackNoticeService callBackNoticeService;

    @Autowired
    private WXH5PayBusiService wXH5PayBusiService;

    @Override
    public JSONObject dealUniPay(PmcUniPayReqBO req) throws Exception {
        JSONObject rsp = new JSONObject();
        // Validation, lookup and dispatch all sit inside this try, so a NumberFormatException from
        // parsing orderId or totalFee also comes back as an "8888" response rather than being
        // thrown.
        try {
            //1.参数校验
            checkInputParas(req);

            //2.查询订单信息
            PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));

            // Only statuses A10, B10 and B20 stop the payment. Any other status, including null,
            // goes on, because each equals call is made on the constant.
            if (orderInfo == null) {
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
            } else if ("A10".equals(orderInfo.getOrderStatus())) {  //当订单状态为已支付时给前台返回，该订单已支付，
                rsp.put("rspCode", "8888");
                rsp.put("rspName", "该订单【" + req.getOrderId() + "】已经支付过");
                return rsp;
            } else if ("B10".equals(orderInfo.getOrderStatus())) {  //当订单状态为已退款时给前台返回，该订单已经退款，请不要再支付，
                rsp.put("rspCode", "8888");
                rsp.put("rspName", "该订单【" + req.getOrderId() + "】已经退款，请不要再支付！");
                return rsp;
            } else if ("B20".equals(orderInfo.getOrderStatus())) {  //当订单状态为发起过退款但退款失败时给前台返回，该订单已经支付过，并发起过退款但退款失败，请不要再支付，
                rsp.put("rspCode", "8888");
                rsp.put("rspName", "该订单【" + req.getOrderId() + "】已经支付过，并尝试过退款但退款失败，请不要再支付！");
                return rsp;
            }
            // StringUtils.isEmpty takes an Object, so for this Long it is true only when the value
            // is null.
            Long merchant_id = orderInfo.getMerchantId();
            if (StringUtils.isEmpty(merchant_id)) {
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询到订单信息中无商户号！");
            }

            //3.根据PAY_METHOD使用不同的支付方式
            if ("30".equals(req.getPayMethod())) {  //线下现金支付
                // The cash path skips the channel-settings lookup, so a merchant needs no channel
                // settings to take cash.
                CashPayBusiReqBo cashPayBusiReq = new CashPayBusiReqBo();
                cashPayBusiReq.setOrderId(req.getOrderId());
                cashPayBusiReq.setMerchantId(String.valueOf(merchant_id));
                // totalFee is parsed as a BigDecimal. For example, "12.50" keeps its scale as
                // 12.50, while text such as "abc" throws NumberFormatException, which the outer
                // catch reports.
                cashPayBusiReq.setTotalFee(new BigDecimal(req.getTotalFee()));
                CashPayBusiRspBo cashPayBusiRsp = cashPayBusiService.dealCashPay(cashPayBusiReq);
                // rsp is replaced by the bean converted to JSON, so the keys sent to the caller
                // are whatever properties CashPayBusiRspBo exposes.
                rsp = (JSONObject) JSONObject.toJSON(cashPayBusiRsp);
                if ("0000".equals(rsp.getString("rspCode")) && "SUCCESS".equals(rsp.getString("payStatus"))) {
                    //当支付成功后，立即发送回调通知jar包，生成mq消息，将mq消息生成到数据库中
                    CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                    callBackNoticeReqBo.setOrderId(Long.parseLong(req.getOrderId()));
                    CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                    // A notice result other than "0000" is not logged here, and the payment
                    // response is returned unchanged either way.
                    if ("0000".equals(callBackNoticeRspBo.getRspCode())) {
                        log.info(req.getOrderId() + "发送消息队列成功");
                    }
                    return rsp;
                } else {
                    return rsp;
                }
            } else {  //线上支付
                //4.根据商户号MERCHANT_ID和渠道标识PAY_METHOD查询参数配置，封装参数map表
                QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
                paraReq.setMerchantId(String.valueOf(merchant_id));
                paraReq.setPayMethod(req.getPayMethod());
                QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
                // A null response and a non-"0000" code count as the same failure. An empty list
                // is rejected next because the online services get their configuration only
                // through paramMap.
                if (paraInfo == null || !"0000".equals(paraInfo.getRspCode())) {
                    throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据商户号【" + merchant_id + "】查询支付参数配置失败！");
                } else if (paraInfo.getInfoPayParaAttrList() == null || paraInfo.getInfoPayParaAttrList().size() < 1) {
                    throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "统一支付组合服务根据商户号【" + merchant_id + "】查询无支付参数配置！");
                }

                //将支付渠道参数配置封装为一个参数表，以Map的形式传递给各个支付方法使用
                Map<String, Object> paramMap = getParamMap(paraInfo);
                //5.根据渠道信息，使用不同支付方式，支付成功后发送消息通知

                if ("10".equals(req.getPayMethod())) {  //微信支付-付款码支付（条码）
                    PmcWXScanPayReqBO pmcWXScanPayReq = new PmcWXScanPayReqBO();
                    pmcWXScanPayReq.setOrderId(req.getOrderId());
                    pmcWXScanPayReq.setMerchantId(String.valueOf(merchant_id));
                    pmcWXScanPayReq.setTotalFee(new BigDecimal(req.getTotalFee()));
                    pmcWXScanPayReq.setParamMap(paramMap);
                    pmcWXScanPayReq.setAuthCode(req.getAuthCode());
                    PmcWXScanPayRspBO pmcWXScanPayRsp = pmcWXScanPayBusiService.dealWXScanPay(pmcWXScanPayReq);
                    rsp = (JSONObject) JSONObject.toJSON(pmcWXScanPayRsp);
                } else if ("11".equals(req.getPayMethod())) {  //微信支付-二维码支付
                    // The QR-code service takes its inputs as separate arguments rather than a
                    // request object, and returns the shared UnifiedOrderRspBO type.
                    UnifiedOrderRspBO unifiedOrderRsp = wXQrCodePayService.createWxQrCodePay(
                            req.getOrderId(),
                            String.valueOf(merchant_id),
                            new BigDecimal(req.getTotalFee()),
                            paramMap);
                    rsp = (JSONObject) JSONObject.toJSON(unifiedOrderRsp);
                } else if ("20".equals(req.getPayMethod())) {  //支付宝支付-付款码支付（条码）
                    PmcAliScanPayReqBO pmcAliScanPayReqBO = new PmcAliScanPayReqBO();
                    pmcAliScanPayReqBO.setOrderId(req.getOrderId());
                    pmcAliScanPayReqBO.setMerchantId(String.valueOf(merchant_id));
                    pmcAliScanPayReqBO.setTotalFee(new BigDecimal(req.getTotalFee()));
                    pmcAliScanPayReqBO.setParamMap(paramMap);
                    pmcAliScanPayReqBO.setAuthCode(req.getAuthCode());
                    PmcAliScanPayRspBO pmcAliScanPayRspBO = pmcAliScanPayBusiService.dealAliScanPay(pmcAliScanPayReqBO);
                    rsp = (JSONObject) JSONObject.toJSON(pmcAliScanPayRspBO);
                } else if ("21".equals(req.getPayMethod())) {  //支付宝支付-二维码支付
                    PmcAliQrCodePayReqBO pmcAliQrCodePayReqBO = new PmcAliQrCodePayReqBO();
                    pmcAliQrCodePayReqBO.setMerchantId(String.valueOf(merchant_id));
                    pmcAliQrCodePayReqBO.setOrderId(req.getOrderId());
                    pmcAliQrCodePayReqBO.setParamMap(paramMap);
                    pmcAliQrCodePayReqBO.setTotalFee(new BigDecimal(req.getTotalFee()));
                    PmcAlipayQrCodeRspBo alipayQrCodeRsp = pmcAliQrCodePayBusiService.dealAliQrCodePay(pmcAliQrCodePayReqBO);
                    rsp = (JSONObject) JSONObject.toJSON(alipayQrCodeRsp);
                } else if ("24".equals(req.getPayMethod())) {  //支付宝统一支付-网页支付
                    PmcAliWebPayReqBo pmcAliWebPayReqBo = new PmcAliWebPayReqBo();
                    // Unlike the other request objects, this one takes the merchant id as a Long
                    // and the order id parsed to a long.
                    pmcAliWebPayReqBo.setMerchantId(merchant_id);
                    pmcAliWebPayReqBo.setOrderId(Long.parseLong(req.getOrderId()));
                    pmcAliWebPayReqBo.setParamMap(paramMap);
                    pmcAliWebPayReqBo.setTotalFee(new BigDecimal(req.getTotalFee()));
                    PmcAliWebPayRspBo pmcAliWebPayRspBo = pmcAliWebPayBusiService.dealAliWebPay(pmcAliWebPayReqBo);
                    rsp = (JSONObject) JSONObject.toJSON(pmcAliWebPayRspBo);

                } else if ("13".equals(req.getPayMethod())) {  //微信支付-H5网页支付

                    WXH5PayBusiReqBO wXH5PayBusiReqBO = new WXH5PayBusiReqBO();
                    wXH5PayBusiReqBO.setOrderId(req.getOrderId());
                    wXH5PayBusiReqBO.setMerchantId(String.valueOf(merchant_id));
                    wXH5PayBusiReqBO.setTotalFee(new BigDecimal(req.getTotalFee()));
                    wXH5PayBusiReqBO.setParamMap(paramMap);
                    WXH5PayBusiRspBO wXH5PayBusiRspBO = wXH5PayBusiService.dealWxH5Pay(wXH5PayBusiReqBO);
                    rsp = (JSONObject) JSONObject.toJSON(wXH5PayBusiRspBO);

                } else {
                    // An unsupported method builds an "8888" response without throwing. Its
                    // rspCode is not "0000", so the notice step below is skipped.
                    rsp.put("rspCode", "8888");
                    rsp.put("rspName", "统一支付组合服务暂不支持该支付方式【payMethod=" + req.getPayMethod() + "】！");
                }
                System.out.println(rsp);

                //6.若支付成功，立即发送回调通知；
                if ("0000".equals(rsp.getString("rspCode")) && "SUCCESS".equals(rsp.getString("payStatus"))) {
                    //当支付成功后，立即发送回调通知jar包，生成mq消息，将mq消息生成到数据库中
                    CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
                    callBackNoticeReqBo.setOrderId(Long.parseLong(req.getOrderId()));
                    // The notice call has its own try, so a failing or throwing notice is only
                    // logged, and the successful payment response still goes back to the caller.
                    try {
                        CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
                        // A null notice response is logged as a failure instead of causing a
                        // NullPointerException.
                        if (callBackNoticeRspBo != null && "0000".equals(callBackNoticeRspBo.getRspCode())) {
                            log.info(req.getOrderId() + "发送消息队列成功");
                        } else {
                            log.error(req.getOrderId() + "发送消息队列失败");
                        }
                    } catch (Exception ex) {
                        log.error(req.getOrderId() + "发送消息队列异常", ex);
                    }
                }
            }
        } catch (Exception e) {
            // These puts write into whatever rsp holds at that moment. If a channel response was
            // already converted, its other fields stay and only rspCode and rspName are
            // overwritten. The message is e.getMessage(), so a ResourceException's text is
            // appended after the prefix.
            rsp.put("rspCode", "8888");
            rsp.put("rspName", "统一支付组合服务异常：" + e.getMessage());
        }
        return rsp;
    }


    /**
     * 输入参数校验
     *
     * @param req 入参
     */
    private void checkInputParas(PmcUniPayReqBO req) {

        // The checks run in order and only the first failure is reported. For example, a request
        // missing both orderId and totalFee gets the orderId message.
        if (req == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参不能为空！");
        } else if (StringUtils.isEmpty(req.getOrderId())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参订单编号【orderId】不能为空！");
        } else if (StringUtils.isEmpty(req.getTotalFee())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参支付金额【totalFee】不能为空！");
        } else if (StringUtils.isEmpty(req.getPayMethod())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参支付方式【payMethod】不能为空！");
        } else if ("10".equals(req.getPayMethod()) && StringUtils.isEmpty(req.getAuthCode())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参条码串【authCode】不能为空！");
        } else if ("14".equals(req.getPayMethod()) && StringUtils.isEmpty(req.getOpenid())) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "统一支付组合服务入参用户标识【openid】不能为空！");
        }
    }

    /**
     * Flattens the settings list into attrCode to attrValue pairs that each channel service reads
     * by key.
     */
    private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
        Map<String, Object> paramMap = new HashMap<>();
        for (PayParaInfoAttrBo para : paraInfo.getInfoPayParaAttrList()) {
            // A repeated attrCode keeps the later entry. For example, (appId, x) followed by
            // (appId, y) leaves appId mapped to y. A HashMap also accepts one null attrCode as a
            // key.
            paramMap.put(para.getAttrCode(), para.getAttrValue());
        }

        // The map is built fresh on every call, so each request gets its own copy to pass on.
        return paramMap;
    }
}

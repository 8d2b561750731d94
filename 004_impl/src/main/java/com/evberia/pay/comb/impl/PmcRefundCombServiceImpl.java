/*
 * Runs a full refund for a paid order. It checks the request, resolves the original order through
 * outRefundId, creates a refund order, and then calls the cash, WeChat or Alipay refund service
 * according to the pay-method keys that the refund order returns. After that it links the refund
 * to the original order and queues a sharding association message. dealRefund runs these steps in
 * a fixed order, calling checkInputParas first and checkOrderInfo once the original order and its
 * pay transactions are loaded. Both checks reject by throwing ResourceException, which dealRefund
 * turns into a FAIL result instead of letting it propagate.
 */
package com.evberia.pay.comb.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.AliRefundService;
import com.evberia.pay.busi.CashRefundBusiService;
import com.evberia.pay.busi.CreateFkMqBusiService;
import com.evberia.pay.busi.CreateRefundBusiService;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.PayOrderBusiService;
import com.evberia.pay.busi.PorderRefundTransBsuiService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.RefundMqBusiService;
import com.evberia.pay.busi.WXRefundBusiService;
import com.evberia.pay.busi.bo.AliRefundReqBo;
import com.evberia.pay.busi.bo.AliRefundRspBo;
import com.evberia.pay.busi.bo.CashRefundReqBo;
import com.evberia.pay.busi.bo.CashRefundRspBo;
import com.evberia.pay.busi.bo.CreateFkMqReqBo;
import com.evberia.pay.busi.bo.CreateFkMqRspBo;
import com.evberia.pay.busi.bo.CreateRefundOrderReqBo;
import com.evberia.pay.busi.bo.CreateRefundOrderRspBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.evberia.pay.busi.bo.PayOrderReqBo;
import com.evberia.pay.busi.bo.PayOrderRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.RefundMessageBo;
import com.evberia.pay.busi.bo.WXRefundReqBo;
import com.evberia.pay.busi.bo.WXRefundRspBo;
import com.evberia.pay.comb.PmcRefundCombService;
import com.evberia.pay.comb.bo.PmcRefundCombReqBO;
import com.evberia.pay.comb.bo.PmcRefundCombRspBO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.BeanUtils;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcRefundCombServiceImpl implements PmcRefundCombService {

    private static final Logger log = LoggerFactory.getLogger(PmcRefundCombServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Autowired
    private WXRefundBusiService wXRefundBusiService;

    @Autowired
    private AliRefundService aliRefundService;

    @Autowired
    private CreateFkMqBusiService createFkMqBusiService;

    @Autowired
    private RefundMqBusiService refundMqBusiService;

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Autowired
    private PayOrderBusiService payOrderBusiService;

    @Autowired
    private PorderRefundTransBsuiService porderRefundTransBsuiService;

    @Autowired
    private CreateRefundBusiService createRefundBusiService;

    @Autowired
    private CashRefundBusiService cashRefundBusiService;

    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;


    /**
     * Result convention: a business rejection returns rspCode "0000" with resultCode "FAIL", an
     * unexpected exception returns "8888", and a refund that reaches step 7 copies the codes from
     * whichever refund service ran.
     */
    @Override
    public PmcRefundCombRspBO dealRefund(PmcRefundCombReqBO req) throws Exception {
        JSONObject rsp = new JSONObject();
        PmcRefundCombRspBO pmcRefundCombRspBO =new PmcRefundCombRspBO();
        try {
            checkInputParas(req);

            // 1、依据外部订单号查询是否已经下单
            OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
            // busiId is parsed with Long.parseLong but checkInputParas never checks it, so a null
            // or non-numeric busiId throws NumberFormatException and ends in the generic "8888"
            // path.
            orderQueryConstructionReqBo.setBusiId(Long.parseLong(req.getBusiId()));
            orderQueryConstructionReqBo.setOutOrderId(req.getOutOrderId());
            OrderQueryConstructionRspBo constructionRspBo = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
            // A hit on outOrderId means that id was already used, so the request is rejected as a
            // repeat. As in every early return here, rspCode stays "0000" and the rejection is
            // carried by resultCode "FAIL".
            if ("0000".equals(constructionRspBo.getRspCode())) {
                pmcRefundCombRspBO.setResultCode("FAIL");
                pmcRefundCombRspBO.setResultMsg("外部订单号 【" + req.getOutOrderId() + "】已经下单，" + "请勿重复下单");
                pmcRefundCombRspBO.setRspCode("0000");
                pmcRefundCombRspBO.setRspName("退款失败");
                return pmcRefundCombRspBO;
            }
            // 2、依据退款订单号，查询是否存在
            orderQueryConstructionReqBo.setBusiId(Long.parseLong(req.getBusiId()));
            // Reuses the step 1 query object with outRefundId swapped in. The orderId this lookup
            // returns identifies the original order and feeds both the order load and subBanking
            // below.
            orderQueryConstructionReqBo.setOutOrderId(req.getOutRefundId());
            constructionRspBo = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
            if (!"0000".equals(constructionRspBo.getRspCode())) {
                pmcRefundCombRspBO.setResultCode("FAIL");
                pmcRefundCombRspBO.setResultMsg("外部订单号 【" + req.getOutRefundId() + "】【busiId =" + req.getBusiId() + "】 不存在");
                pmcRefundCombRspBO.setRspCode("0000");
                pmcRefundCombRspBO.setRspName("退款失败");
                return pmcRefundCombRspBO;
            }
            // 3、根据请求退款的订单号查询原单订单信息
            PorderPo orderInfo = payOrderAtomService.queryPorderByOutOrderId(req.getOutRefundId(), constructionRspBo.getOrderId());
            if (null == orderInfo) {
                pmcRefundCombRspBO.setResultCode("FAIL");
                pmcRefundCombRspBO.setResultMsg("订单号【outRefundNo=" + req.getOutRefundId() + "】查询不到订单信息！");
                pmcRefundCombRspBO.setRspCode("0000");
                pmcRefundCombRspBO.setRspName("退款失败");
                return pmcRefundCombRspBO;
            }

            // 根据orderId、orderStatus=A10查询支付成功的交易记录
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
            // Only pay transactions in status A10 are fetched, and checkOrderInfo then demands
            // exactly one of them.
            orderPayTransAtomReq.setOrderStatus("A10");
            List<PorderPayTransAtomRspBo> transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);

            // 校验订单号信息是否合法
            checkOrderInfo(req, orderInfo, transAtomList);


            // 4、创建退款订单
            CreateRefundOrderReqBo createRefundOrderReqBo = new CreateRefundOrderReqBo();
            // Request properties are copied by matching names, and subBanking is then set to carry
            // the original orderId into refund creation.
            BeanUtils.copyProperties(req,createRefundOrderReqBo);
            createRefundOrderReqBo.setSubBanking(constructionRspBo.getOrderId());
            CreateRefundOrderRspBo createRefundOrderRspBo = createRefundBusiService.createRefundOrder(createRefundOrderReqBo);
            // Only "8888" aborts here. Any other code continues, using the refundId, orderId and
            // message map from this response.
            if ("8888".equals(createRefundOrderRspBo.getRspCode())){
                log.info("创建支付退款记录了异常");
                pmcRefundCombRspBO.setRspCode(createRefundOrderRspBo.getRspCode());
                pmcRefundCombRspBO.setRspName("失败");
                pmcRefundCombRspBO.setResultCode("FAIL");
                pmcRefundCombRspBO.setResultMsg(createRefundOrderRspBo.getRspName());
                return pmcRefundCombRspBO;
            }

            Long refundId = createRefundOrderRspBo.getRefundId();
            Long orderId = createRefundOrderRspBo.getOrderId();
            // Map keyed by pay-method code, and the keys present decide the branch below. Each
            // value supplies the refundOrderId, payOrderId and payNotifyTransId that the branch
            // sends on.
            Map<String, RefundMessageBo> refundMsg = createRefundOrderRspBo.getRefundOrderId();
            String merchant_id = String.valueOf(orderInfo.getMerchantId());

            // The default reason is written into req itself before branching, so every refund
            // service receives a non-empty reason.
            if (StringUtils.isEmpty(req.getRefundDesc())){
                req.setRefundDesc("业务冲正");
            }
            BigDecimal totalFee = MoneyUtil. BigDecimalFLong(orderInfo.getTotalFee());
            // 5、按支付方式退款：现金、微信、支付宝
            if (refundMsg.containsKey("30")) {
                CashRefundReqBo cashRefundReqBo = new CashRefundReqBo();
                cashRefundReqBo.setOrderId(orderId);
                cashRefundReqBo.setRefundId(refundId);
                cashRefundReqBo.setPayMethod("30");
                cashRefundReqBo.setRefundOrderId(refundMsg.get("30").getRefundOrderId());
                cashRefundReqBo.setRefundReason(req.getRefundDesc());
                // The cash amount is parsed from the request's refundFee string. A blank value
                // throws NumberFormatException into the "8888" path, because checkOrderInfo skips
                // its comparison when refundFee is blank.
                cashRefundReqBo.setRefundFee(new BigDecimal(req.getRefundFee()));
                cashRefundReqBo.setMerchantId(Long.parseLong(merchant_id));
                CashRefundRspBo cashRefundRspBo = cashRefundBusiService.dealCashRefund(cashRefundReqBo);
                rsp = (JSONObject) JSONObject.toJSON(cashRefundRspBo);
            } else if (refundMsg.containsKey("10") || refundMsg.containsKey("11") || refundMsg.containsKey("13") || refundMsg.containsKey("12") || refundMsg.containsKey("14")) {
                // Picks the first of codes 10–14 in keySet iteration order. The enclosing else-if
                // guarantees at least one such key, so payMethod is never empty here and the check
                // below only logs.
                Set<String> payMethods = refundMsg.keySet(); //当前单号所有的支付方式
                Iterator<String> it = payMethods.iterator();
                String payMethod = "";
                while (it.hasNext()) {
                    String str = it.next();
                    if ("10".equals(str) || "11".equals(str) || "13".equals(str) || "12".equals(str) || "14".equals(str)) {
                        payMethod = str;
                        break;
                    }
                }
                if("".equals(payMethod)){
                    log.info("微信退款， 支付方式不能为空");
                }
                WXRefundReqBo wxRefundReq = new WXRefundReqBo();
                wxRefundReq.setOutTradeNo(refundMsg.get(payMethod).getPayOrderId()); //平台订单号
                wxRefundReq.setOutRefundNo(refundMsg.get(payMethod).getRefundOrderId()); //请求单号
                wxRefundReq.setTransactionId(refundMsg.get(payMethod).getPayNotifyTransId()); //支付流水号
                // Total and refund fee are both set to the stored order total, so this path always
                // refunds the full amount whatever refundFee the request carried.
                wxRefundReq.setTotalFee(totalFee);
                wxRefundReq.setRefundFee(totalFee);
                wxRefundReq.setRefundDesc(req.getRefundDesc());
                wxRefundReq.setOrderId(orderId);
                wxRefundReq.setRefundId(refundId);
                wxRefundReq.setPayMethod(payMethod);
                wxRefundReq.setMerchantId(orderInfo.getMerchantId());
                WXRefundRspBo wxRefundRsp = wXRefundBusiService.dealWxRefund(wxRefundReq);
                rsp = (JSONObject) JSONObject.toJSON(wxRefundRsp);
            } else if (refundMsg.containsKey("20") || refundMsg.containsKey("21") || refundMsg.containsKey("23") || refundMsg.containsKey("22") || refundMsg.containsKey("24")) {
                Set<String> payMethods = refundMsg.keySet(); //当前单号所有的支付方式
                Iterator<String> it = payMethods.iterator();
                String payMethod = "";
                while (it.hasNext()) {
                    String str = it.next();
                    if ("20".equals(str) || "21".equals(str) || "23".equals(str) || "22".equals(str) || "24".equals(str)) {
                        payMethod = str;
                        break;
                    }
                }
                if("".equals(payMethod)){
                    log.info("支付宝退款， 支付方式不能为空");
                }
                // 支付宝退款
                AliRefundReqBo aliRefundReqBo = new AliRefundReqBo();
                aliRefundReqBo.setMerchantId(Long.parseLong(merchant_id));
                aliRefundReqBo.setOrderId(orderInfo.getOrderId());
                aliRefundReqBo.setPayOrderId(refundMsg.get(payMethod).getPayOrderId());
                // The Alipay path also refunds the stored order total rather than the requested
                // amount.
                aliRefundReqBo.setRefundFee(totalFee);
                aliRefundReqBo.setRefundReason(req.getRefundDesc());
                // 按商户号和支付方式查询支付参数（appid、privateKey、publicKey）
                QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
                paraReq.setMerchantId(merchant_id);
                paraReq.setPayMethod(payMethod);
                Map<String, Object> paramMap = new HashMap<String, Object>();
                // Flattens the merchant's pay parameters into an attrCode-to-attrValue map. If an
                // attrCode appears more than once, the last value wins.
                for (PayParaInfoAttrBo para : queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq).getInfoPayParaAttrList()) {
                    paramMap.put(para.getAttrCode(), para.getAttrValue());
                }
                aliRefundReqBo.setParamMap(paramMap);
                AliRefundRspBo AliRefundRspBo = aliRefundService.processingRefunds(aliRefundReqBo);
                rsp = (JSONObject) JSONObject.toJSON(AliRefundRspBo);
            }

            // 6、退款成功关联退款订单与支付订单
            if ("0000".equals(rsp.getString("rspCode"))) {
                PayOrderReqBo payOrderReqBo = new PayOrderReqBo();
                payOrderReqBo.setOrderId(orderId);
                payOrderReqBo.setOrderRefundId(String.valueOf(refundId));
                PayOrderRspBo payOrderRspBo = payOrderBusiService.update(payOrderReqBo);
                if (!"0000".equals(payOrderRspBo.getRspCode())) {
                    log.info("退款订单关联失败：payId =" + orderId + "退款单号为 refundId = " + refundId);
                }
            }

            // 7、封装返回信息
            pmcRefundCombRspBO.setRspCode(rsp.getString("rspCode"));
            pmcRefundCombRspBO.setRspName(rsp.getString("rspName"));
            pmcRefundCombRspBO.setPayMethod(rsp.getString("payMethod"));
            pmcRefundCombRspBO.setResultCode(rsp.getString("refundStatus"));
            pmcRefundCombRspBO.setTradeTime(rsp.getString("tradeTime"));
            // transactionsId reports the internal refundId, not a payment-channel transaction
            // number.
            pmcRefundCombRspBO.setTransactionsId(String.valueOf(refundId));
            pmcRefundCombRspBO.setResultMsg(rsp.getString("msg"));

            // 8、分库建关联发送mq
            CreateFkMqReqBo createFkMqReqBo = new CreateFkMqReqBo();
            // Runs whatever the refund outcome was, as long as nothing threw. It sends refundId
            // with the same busiId and outOrderId pair that step 1 looks up.
            createFkMqReqBo.setBusiId(Long.parseLong(req.getBusiId()));
            createFkMqReqBo.setOrderId(refundId);
            createFkMqReqBo.setOutOrderId(req.getOutOrderId());
            CreateFkMqRspBo createFkMqRspBo = createFkMqBusiService.createFk(createFkMqReqBo);
            if ("0000".equals(createFkMqRspBo.getRspCode())) {
                log.info("分库建关联 进入MQ队列");
            }
        } catch (ResourceException e) {
            pmcRefundCombRspBO.setRspCode("0000");
            pmcRefundCombRspBO.setRspName("退款失败");
            pmcRefundCombRspBO.setResultCode("FAIL");
            pmcRefundCombRspBO.setResultMsg(e.getMessage());
        }catch (Exception e)
        {
            // Any exception other than ResourceException yields rspCode "8888" and leaves
            // resultCode unset. The stack trace goes to standard error, not to the logger.
            e.printStackTrace();
            pmcRefundCombRspBO.setRspCode("8888");
            pmcRefundCombRspBO.setRspName("退款异常：" + e.getMessage());

        }
        return pmcRefundCombRspBO;
    }



    /**
     * 校验入参
     * @param req 退款请求参数
     * */
    private void checkInputParas(PmcRefundCombReqBO req){
        // Only null-ness and the two ids are checked here. Amounts and busiId are left to later
        // parsing and to checkOrderInfo.
        if(req==null){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "退款组合服务入参不能为空！");
        }

        if(StringUtils.isEmpty(req.getOutOrderId())){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "退款组合服务入参外部订单号【outOrderId】不能为空！");
        }

        if(StringUtils.isEmpty(req.getOutRefundId())){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "退款组合服务入参请求退款的订单号【outRefundId】不能为空！");
        }
    }

    /**
     * 校验订单信息的合法性
     * */
    private void checkOrderInfo(PmcRefundCombReqBO req,PorderPo orderInfo,List<PorderPayTransAtomRspBo> transAtomList) throws Exception {
        // A refund order already in status "B10" means this order was refunded before.
        if (!StringUtils.isEmpty(orderInfo.getOrderRefundId())) {
            // orderRefundId is parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException and ends as "8888". If the referenced refund order is missing
            // or in any status other than B10, this check passes, so a recorded but unfinished
            // refund does not block a new one.
            PorderPo refundOrderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(orderInfo.getOrderRefundId()));
            if(null != refundOrderInfo && "B10".equals(refundOrderInfo.getOrderStatus())){
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "该订单【"+ req.getOutRefundId()+"】已经退过款");
            }
        }

        // Only orders in status A10 or B20 may be refunded. Any other status is reported as
        // unpaid.
        if (!"A10".equals(orderInfo.getOrderStatus()) && !"B20".equals(orderInfo.getOrderStatus())) {
            throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "该订单【" + req.getOutRefundId() + "】还未支付，不能退款");
        }

        // Rejects when the A10 transaction list is null, empty or has more than one entry.
        if(null == transAtomList || transAtomList.size() != 1){
            throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "退款组合服务根据请求退款的订单号【outRefundNo=" + req.getOutRefundId() + "】" +
                    "在表【P_ORDER_PAY_TRANS】中查询不到支付成功的请求数据或者查到多条成功的支付请求数据！");
        }

        //获取本地存储的总费用
        long origTotalFee = orderInfo.getTotalFee();
        if(!StringUtils.isEmpty(req.getTotalFee())){
            // The optional totalFee is converted with BigDecimal2Long and must equal the stored
            // long total exactly. A blank totalFee skips this comparison.
            long totalFee = MoneyUtil.BigDecimal2Long(new BigDecimal(req.getTotalFee()));
            if(origTotalFee != totalFee){
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "传参总费用金额不对");
            }
        }

        if(!StringUtils.isEmpty(req.getRefundFee())){
            long refundFee = MoneyUtil.BigDecimal2Long(new BigDecimal(req.getRefundFee()));
            // The requested refund must equal the stored total after the same conversion, so
            // partial refunds are rejected. A blank refundFee skips this check, but the cash
            // branch still parses it later.
            if(origTotalFee != refundFee){
                throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "传参申请退款金额有误，只能全额退款");
            }
        }
    }

    }

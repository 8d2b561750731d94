/*
 * Records a cash payment against an existing order. It creates a pay transaction with pay method
 * 30 and status "A10", then marks the order paid with the same fee and trade time. Exceptions in
 * the body, including validation failures, are caught and end as code "8888" with pay status
 * "FAIL".
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.CashPayBusiService;
import com.evberia.pay.busi.bo.CashPayBusiReqBo;
import com.evberia.pay.busi.bo.CashPayBusiRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class CashPayBusiServiceImpl implements CashPayBusiService {

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    public CashPayBusiRspBo dealCashPay(CashPayBusiReqBo req) throws Exception {

        CashPayBusiRspBo rsp = new CashPayBusiRspBo();

        try {
            // Throws ResourceException on the first empty field. A null req raises a
            // NullPointerException here. Both are caught below.
            checkInputParas(req);

            // The order id text is parsed with Long.valueOf, so a non-numeric id throws
            // NumberFormatException and ends as "8888".
            PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
            if (orderInfo == null){
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
                        "微信条码支付业务服务根据订单id【ORDER_ID=" + req.getOrderId() + "】查询不到订单信息！");
            }

            //创建支付流水
            PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
            orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
            orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
            orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
            orderPayTransAtomReq.setPayMethod(Long.parseLong("30"));
            orderPayTransAtomReq.setOrderStatus("A10");
            // The trade time is 14 digits, year through second, and is copied unchanged to the
            // order below.
            orderPayTransAtomReq.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            // The request's totalFee text is converted by MoneyUtil.BigDecimal2Long. The resulting
            // long becomes both the transaction's pay fee and the order's real fee.
            orderPayTransAtomReq.setPayFee(MoneyUtil.BigDecimal2Long(req.getTotalFee()));
            // The transaction is created before the order is updated. If the order update then
            // throws, the transaction stays in place while the response reports FAIL.
            String payOrderId = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);

            //更新支付订单
            orderInfo.setOrderStatus("A10");
            orderInfo.setRealFee(orderPayTransAtomReq.getPayFee());
            orderInfo.setTradeTime(orderPayTransAtomReq.getTradeTime());
            orderInfo.setPayNotifyCode("0");
            orderInfo.setPayNotifyTime(new Date());
            orderInfo.setRealFee(orderPayTransAtomReq.getPayFee());
            payOrderAtomService.update(orderInfo);

            rsp.setRspCode("0000");
            rsp.setRspName("成功");
            rsp.setPayStatus("SUCCESS");
            rsp.setPayOrderId(payOrderId);

        }catch (Exception e){
            rsp.setRspCode("8888");
            // Concatenating the exception uses its toString, so the name includes the exception
            // class as well as its message.
            rsp.setRspName("现金支付业务服务异常：" + e);
            rsp.setPayStatus("FAIL");
        }
        return rsp;
    }

    /**
     * Checks orderId, merchantId and totalFee in that order, using StringUtils.isEmpty, which
     * treats both null and "" as empty.
     */
    private void checkInputParas(CashPayBusiReqBo req) {
        if (StringUtils.isEmpty(req.getOrderId())){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "现金支付业务服务入参订单编号【orderId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getMerchantId())){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "现金支付业务服务入参订单编号【merchantId】不能为空！");
        }
        if (StringUtils.isEmpty(req.getTotalFee())){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "现金支付业务服务入参支付金额【totalFee】不能为空！");
        }

    }
}

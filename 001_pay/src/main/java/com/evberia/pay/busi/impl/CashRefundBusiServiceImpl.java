/*
 * Marks a cash refund as finished. It first updates the refund order keyed by refundId to status
 * "B10" with a new trade time and notify code "0". It then updates the refund transaction matched
 * by refundOrderId to "B10". The response starts as success and is changed to "8888" when either
 * update reports zero rows or throws.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderRefundTransAtomService;
import com.evberia.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.evberia.pay.busi.CashRefundBusiService;
import com.evberia.pay.busi.bo.CashRefundReqBo;
import com.evberia.pay.busi.bo.CashRefundRspBo;
import com.evberia.pay.dao.po.PorderPo;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CashRefundBusiServiceImpl implements CashRefundBusiService {
    private static final Logger log = LoggerFactory.getLogger(CashRefundBusiServiceImpl.class);

    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Autowired
    private PorderRefundTransAtomService porderRefundTransAtomService;

    public CashRefundRspBo dealCashRefund(CashRefundReqBo cashRefundReqBo) {
        //封装返回数据
        CashRefundRspBo cashRefundRspBo = new CashRefundRspBo();
        //1.更新退款订单付款时间、交易状态（B10）
        PorderPo orderNew = new PorderPo();
        orderNew.setOrderId(cashRefundReqBo.getRefundId());
        PorderRefundTransAtomReqBo porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
        porderRefundTransAtomReqBo.setOrderId(cashRefundReqBo.getRefundId());
        porderRefundTransAtomReqBo.setRefundOrderId(cashRefundReqBo.getRefundOrderId());
        orderNew.setOrderStatus("B10");
        orderNew.setRealFee(orderNew.getTotalFee());
        // Trade times are formatted separately here and before the transaction update. The order
        // time and transaction time can therefore differ if the clock moves to the next second
        // between the two calls.
        orderNew.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        orderNew.setPayNotifyTime(new Date());
        orderNew.setPayNotifyCode("0");
        cashRefundRspBo.setRefundStatus("SUCCESS");
        cashRefundRspBo.setRspCode("0000");
        cashRefundRspBo.setRspName("现金退款成功");
        cashRefundRspBo.setPayMethod(cashRefundReqBo.getPayMethod());
        // The response reports the order's trade time, not the transaction's.
        cashRefundRspBo.setTradeTime(orderNew.getTradeTime());
        int count = 0;
        try {
            //更新退款账单
            count = payOrderAtomService.update(orderNew);
            // Zero rows means no order matched the refund id. The response is marked failed, but
            // execution still continues to the transaction update.
            if(count == 0){
                log.info("退款账单更新异常");
                cashRefundRspBo.setMsg("退款账单更新异常");
                cashRefundRspBo.setRefundStatus(null);
                cashRefundRspBo.setRspCode("8888");
                cashRefundRspBo.setRspName("失败");
            }
            porderRefundTransAtomReqBo.setOrderStatus("B10");
            porderRefundTransAtomReqBo.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            //更新退款流水
            count = porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(porderRefundTransAtomReqBo);
            // Both zero-count checks write the same msg field, so if both updates match nothing,
            // only the transaction message remains.
            if(count == 0){
                log.info("更新退款流水订单数据异常");
                cashRefundRspBo.setMsg("更新退款流水订单数据异常");
                cashRefundRspBo.setRefundStatus(null);
                cashRefundRspBo.setRspCode("8888");
                cashRefundRspBo.setRspName("失败");
            }
        } catch (Exception e){
            log.info("现金退款异常：" + e.getMessage());
            e.printStackTrace();
            // The catch does not set msg. It keeps any text from an earlier zero-count check, or
            // stays unset.
            cashRefundRspBo.setRefundStatus(null);
            cashRefundRspBo.setRspCode("8888");
            cashRefundRspBo.setRspName("失败");
        }
        return cashRefundRspBo;
    }

}

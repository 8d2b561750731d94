/*
 * Handles a bill-download request in three steps: it asks OrderQueryConstructionBusiService
 * whether the outOrderId is already linked for this busiId, then copies the request into
 * PayBillCheckBusiService and copies its reply back, and after a "0000" reply asks
 * CreateFkMqBusiService to link the outOrderId to the returned orderId. A record found in the
 * first step stops the call as a duplicate. Duplicates and exceptions are reported with resultCode
 * FAIL while rspCode stays "0000", so callers must read resultCode.
 */
package com.evberia.pay.comb.impl;

import com.evberia.pay.busi.CreateFkMqBusiService;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.PayBillCheckBusiService;
import com.evberia.pay.busi.bo.CreateFkMqReqBo;
import com.evberia.pay.busi.bo.CreateFkMqRspBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.evberia.pay.busi.bo.PayBillCheckReqBo;
import com.evberia.pay.busi.bo.PayBillCheckRspBo;
import com.evberia.pay.comb.PmcPayBillCheckCombService;
import com.evberia.pay.comb.bo.CombPayBillCheckReqBo;
import com.evberia.pay.comb.bo.CombPayBillCheckRspBo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class PmcPayBillCheckCombServiceImpl implements PmcPayBillCheckCombService {

    private static final Logger log = LoggerFactory.getLogger(PmcPayBillCheckCombServiceImpl.class);

    @Autowired
    private PayBillCheckBusiService payBillCheckBusiService;//账单下载业务服务

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;//查询外部流水取输主订单Id业务服务

    @Autowired
    private CreateFkMqBusiService createFkMqBusiService;//分库建关联业务服务

    @Override
    public CombPayBillCheckRspBo dealPayBill(CombPayBillCheckReqBo combPayBillCheckReqBo) {
        CombPayBillCheckRspBo combPayBillCheckRspBo = new CombPayBillCheckRspBo();
        try {
            OrderQueryConstructionReqBo orderQueryConstructionReqBo=new OrderQueryConstructionReqBo();
            // busiId arrives as text and is parsed to long here and again below; a null or
            // non-numeric value throws NumberFormatException, which the catch turns into a FAIL
            // response.
            orderQueryConstructionReqBo.setBusiId(Long.parseLong(combPayBillCheckReqBo.getBusiId()));
            orderQueryConstructionReqBo.setOutOrderId(combPayBillCheckReqBo.getOutOrderId());
            //查询外部流水取输主订单Id业务服务
            OrderQueryConstructionRspBo constructionRspBo=orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
            // "0000" from the lookup means a link for this outOrderId already exists, so the
            // download is refused with resultCode FAIL and a message naming the outOrderId and
            // busiId.
            if ("0000".equals(constructionRspBo.getRspCode())){
                //查到记录，判断外部流水号重复
                combPayBillCheckRspBo.setResultCode("FAIL");
                combPayBillCheckRspBo.setMsg("外部订单号 【"+combPayBillCheckReqBo.getOutOrderId()+"】【busiId= "+combPayBillCheckReqBo.getBusiId()+"】重复，请更换外部流水号");
                combPayBillCheckRspBo.setRspCode("0000");
                combPayBillCheckRspBo.setRspName("下载账单失败");
                return combPayBillCheckRspBo;
            }
            PayBillCheckReqBo payBillCheckReqBo = new PayBillCheckReqBo();
            BeanUtils.copyProperties(combPayBillCheckReqBo, payBillCheckReqBo);
            //账单下载业务服务
            PayBillCheckRspBo payBillCheckRspBo = payBillCheckBusiService.dealPayBill(payBillCheckReqBo);
            // copyProperties copies same-named readable properties, so rspCode and the other
            // fields of the comb response come directly from the bill service reply.
            BeanUtils.copyProperties(payBillCheckRspBo, combPayBillCheckRspBo);
            //建立外部流水号跟内部订单id关联
            if("0000".equals(payBillCheckRspBo.getRspCode())) {
                CreateFkMqReqBo createFkMqReqBo = new CreateFkMqReqBo();
                createFkMqReqBo.setBusiId(Long.parseLong(combPayBillCheckReqBo.getBusiId()));
                createFkMqReqBo.setOrderId(payBillCheckRspBo.getOrderId());
                createFkMqReqBo.setOutOrderId(combPayBillCheckReqBo.getOutOrderId());
                // The link result is only logged; a non-"0000" reply leaves the bill response
                // already copied above unchanged.
                CreateFkMqRspBo createFkMqRspBo = createFkMqBusiService.createFk(createFkMqReqBo);
                if("0000".equals(createFkMqRspBo.getRspCode())) {
                    log.info("分库建关联 进入MQ队列");
                }
            }
        }catch (Exception e){
            // The exception message goes into both msg and fileName, and any fields copied from
            // the bill service before the failure stay in the response.
            e.printStackTrace();
            combPayBillCheckRspBo.setResultCode("FAIL");
            combPayBillCheckRspBo.setMsg("系统调用失败"+e.getMessage());
            combPayBillCheckRspBo.setRspCode("0000");
            combPayBillCheckRspBo.setRspName("下载账单失败");
            combPayBillCheckRspBo.setFileName("系统调用失败"+e.getMessage());
        }
        return combPayBillCheckRspBo;
    }
}

/*
 * Places a cashier order and returns the URL of the merchant's cashier page. The request first
 * goes through an existence check on the external order id, because a "0000" reply means the order
 * was already placed. Then a pay order is created from the request's properties, and the cashier
 * template is looked up with the busiId and reqWay returned by that creation. The URL is the
 * template address plus the new orderId. After success is set, a sharding association message is
 * sent, and its outcome is only logged. A null request, a bad busiId or a duplicate gives "8888",
 * and non-"0000" codes from creation or template lookup are passed through unchanged.
 */
package com.evberia.pay.comb.impl;

import com.evberia.common.exception.ResourceException;
import com.evberia.pay.busi.CreateFkMqBusiService;
import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.QueryCashierService;
import com.evberia.pay.busi.bo.CreateFkMqReqBo;
import com.evberia.pay.busi.bo.CreateFkMqRspBo;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.evberia.pay.busi.bo.QueryCashierReqBo;
import com.evberia.pay.busi.bo.QueryCashierRspBo;
import com.evberia.pay.comb.PmcCashierPayUrlCombService;
import com.evberia.pay.comb.bo.CombCashierPayUrlReqBo;
import com.evberia.pay.comb.bo.CombCashierPayUrlRspBo;
import com.evberia.pay.comb.util.CombUtils;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PmcCashierPayUrlCombServiceImpl implements PmcCashierPayUrlCombService {

    private static final Logger log = LoggerFactory.getLogger(PmcCashierPayUrlCombServiceImpl.class);

    @Autowired
    private CreatePorderService createPorderService;

    @Autowired
    private QueryCashierService queryCashierService;

    @Autowired
    private OrderQueryConstructionBusiService orderQueryConstructionBusiService;

    @Autowired
    private CreateFkMqBusiService createFkMqBusiService;

    @Override
    public CombCashierPayUrlRspBo pmcCashierPayUrlComb(CombCashierPayUrlReqBo combCashierPayUrlReqBo) {
        CombCashierPayUrlRspBo combCashierPayUrlRspBo = new CombCashierPayUrlRspBo();
        if (combCashierPayUrlReqBo == null) {
            log.info("下单异常， 入参不能为空");
            combCashierPayUrlRspBo.setRspCode("8888");
            combCashierPayUrlRspBo.setRspName("下单异常");
            return combCashierPayUrlRspBo;
        }
        // Only IllegalAccessException is caught here, so other exceptions, such as
        // NumberFormatException from the parses further down, propagate to the caller.
        try {
            //查询外部订单是否已经下单
            OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
            // A null or non-numeric busiId throws NumberFormatException, which is answered with "8888".
            try {
                // The duplicate check needs the numeric form, while the create request below takes
                // the original string.
                orderQueryConstructionReqBo.setBusiId(Long.parseLong(combCashierPayUrlReqBo.getBusiId()));
            } catch (NumberFormatException e) {
                log.info("下单异常， busiId 不合法：" + combCashierPayUrlReqBo.getBusiId());
                combCashierPayUrlRspBo.setRspCode("8888");
                combCashierPayUrlRspBo.setRspName("下单异常");
                return combCashierPayUrlRspBo;
            }
            orderQueryConstructionReqBo.setOutOrderId(combCashierPayUrlReqBo.getOutOrderId());
            OrderQueryConstructionRspBo rsp = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);
            // Any code other than "0000" is read as "no existing order" and placing continues.
            if (("0000").equals(rsp.getRspCode())) {
                String errorMsg = "外部订单号 【" + combCashierPayUrlReqBo.getOutOrderId() + "】已经下单，请勿重复下单";
                combCashierPayUrlRspBo.setRspCode("8888");
                combCashierPayUrlRspBo.setRspName("创建订单异常 " + errorMsg);
                return combCashierPayUrlRspBo;
            }

            // All request properties become the content map for order creation.
            Map<String, Object> params = CombUtils.objectToMap(combCashierPayUrlReqBo);
            String ip = combCashierPayUrlReqBo.getIp();
            CreatePorderReqBo createPorderReqBo = new CreatePorderReqBo();
            createPorderReqBo.setBusiId(combCashierPayUrlReqBo.getBusiId());
            // A missing client IP falls back to the loopback address.
            createPorderReqBo.setIp(ip == null ? "127.0.0.1" : ip);
            createPorderReqBo.setContentMap(params);
            //创建订单
            CreatePorderRspBo createPorderRspBo = createPorderService.createPorder(createPorderReqBo);
            // A null reply throws instead of returning a code, while a non-null reply with a
            // non-"0000" code is returned with that code and name.
            if (createPorderRspBo == null) {
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "创建订单异常");
            } else if (!("0000").equals(createPorderRspBo.getRspCode())) {
                log.info(createPorderRspBo.getRspName());
                combCashierPayUrlRspBo.setRspCode(createPorderRspBo.getRspCode());
                combCashierPayUrlRspBo.setRspName(createPorderRspBo.getRspName());
                return combCashierPayUrlRspBo;
            }
            createPorderRspBo.getMerchantId();
            //查询商户模板
            QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
            // The template lookup is keyed by values from the created order rather than from the
            // incoming request.
            queryCashierReqBo.setBusiId(createPorderRspBo.getBusiId());
            queryCashierReqBo.setReqWay(createPorderRspBo.getReqWay());
            QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
            if (queryCashierRspBo == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到商户模板");
            } else if (!("0000").equals(queryCashierRspBo.getRspCode())) {
                log.info(queryCashierRspBo.getRspName());
                combCashierPayUrlRspBo.setRspCode(queryCashierRspBo.getRspCode());
                combCashierPayUrlRspBo.setRspName(queryCashierRspBo.getRspName());
                return combCashierPayUrlRspBo;
            }
            //拼接url
            combCashierPayUrlRspBo.setOutOrderId(createPorderRspBo.getOutOrderId());
            // String.valueOf turns a null merchant id into the text "null" rather than failing.
            combCashierPayUrlRspBo.setMerchantId(String.valueOf(createPorderRspBo.getMerchantId()));
            combCashierPayUrlRspBo.setRemark(createPorderRspBo.getOutRemark());

            String cashierTemplateUrl = queryCashierRspBo.getCashierTemplateUrl();
            // For example, template "T" and order id 123 give "T?orderId=123".
            String url = cashierTemplateUrl + "?orderId=" + createPorderRspBo.getOrderId();
            combCashierPayUrlRspBo.setUrl(url);
            // Success is recorded before the MQ step. The createFk result never changes the
            // response; a non-"0000" result is only logged as an error.
            combCashierPayUrlRspBo.setRspCode("0000");
            combCashierPayUrlRspBo.setRspName("下单成功");

            //分库建关联，放入MQ队列
            CreateFkMqReqBo createFkMqReqBo = new CreateFkMqReqBo();
            // Both ids are parsed from strings. A non-numeric value throws here after the success
            // code is already set, and the exception leaves the method.
            createFkMqReqBo.setBusiId(Long.parseLong(createPorderRspBo.getBusiId()));
            createFkMqReqBo.setOrderId(Long.parseLong(createPorderRspBo.getOrderId()));
            createFkMqReqBo.setOutOrderId(createPorderRspBo.getOutOrderId());
            CreateFkMqRspBo createFkMqRspBo = createFkMqBusiService.createFk(createFkMqReqBo);
            if (("0000").equals(createFkMqRspBo.getRspCode())) {
                log.info("分库建关联 进入MQ队列");
            } else {
                log.error("分库建关联 进入MQ队列失败, orderId=" + createPorderRspBo.getOrderId() + ", rspCode=" + createFkMqRspBo.getRspCode() + ", rspName=" + createFkMqRspBo.getRspName());
            }

        } catch (IllegalAccessException e) {
            // Any IllegalAccessException from the steps above ends as the generic "8888" answer.
            e.printStackTrace();
            log.info("能力提供捕获到异常" + e.getMessage());
            combCashierPayUrlRspBo.setRspCode("8888");
            combCashierPayUrlRspBo.setRspName("下单异常");
            return combCashierPayUrlRspBo;
        }

        return combCashierPayUrlRspBo;
    }
}

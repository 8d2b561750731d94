/*
 * Imports an external order in two steps: dealOrderImport validates the request, has
 * payOrderCreate turn it into a field map and create a pay order through CreatePorderService, then
 * passes the new order id to dealSettlementReqBo and runs settlement through
 * PmcPaySettlementBusiService. Settlement runs only after order creation reports "0000", and the
 * first failing step decides the response code. Validation and order-creation problems reach the
 * caller as a thrown ResourceException, while business failures come back as response codes.
 * debugLog serializes objects to JSON only when debug logging is on.
 */
package com.evberia.pay.comb.impl;

import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.fastjson.JSONObject;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.busi.CreatePorderService;
import com.evberia.pay.busi.PmcPaySettlementBusiService;
import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;
import com.evberia.pay.busi.bo.DiscountInfoBo;
import com.evberia.pay.busi.bo.req.SettlementReqBo;
import com.evberia.pay.busi.bo.rsp.SettlementRspBo;
import com.evberia.pay.comb.PmcOrderImportCombService;
import com.evberia.pay.comb.bo.DiscountInfo;
import com.evberia.pay.comb.bo.PmcOrderImportReqBO;
import com.evberia.pay.comb.bo.PmcOrderImportRspBO;
import com.evberia.pay.util.MoneyUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * @description: 订单同步组合服务
 */
public class PmcOrderImportCombServiceImpl implements PmcOrderImportCombService {
    private static final Logger log = LoggerFactory.getLogger(PmcOrderImportCombServiceImpl.class);
    @Autowired
    private CreatePorderService createPorderService;
    @Autowired
    private PmcPaySettlementBusiService pmcPaySettlementBusiService;

    /**
     * checkReqBO runs outside any try block, so a null request or a missing busiId, balance,
     * balanceUsed or integralMoney throws ResourceException straight to the caller instead of
     * producing a response.
     */
    @Override
    public PmcOrderImportRspBO dealOrderImport(PmcOrderImportReqBO pmcOrderImportReqBO) {
        debugLog("订单同步组合服务请求参数：{}", pmcOrderImportReqBO);
        //入参校验
        checkReqBO(pmcOrderImportReqBO);
        PmcOrderImportRspBO pmcOrderImportRspBO = new PmcOrderImportRspBO();
        //1、创建订单
        CreatePorderRspBo createPorderRspBo = payOrderCreate(pmcOrderImportReqBO);
        // An order-creation failure is reported with the fixed code 8888 and the creator's
        // message, whereas a settlement failure below passes its own code through unchanged.
        if (!"0000".equals(createPorderRspBo.getRspCode())) {
            pmcOrderImportRspBO.setRspCode("8888");
            pmcOrderImportRspBO.setRspName(createPorderRspBo.getRspName());
            return pmcOrderImportRspBO;
        }
        //2、结算
        SettlementReqBo settlementReqBo = dealSettlementReqBo(pmcOrderImportReqBO, createPorderRspBo.getOrderId());
        // dealSettlementReqBo is not wrapped in a try, so amount text that the BigDecimal
        // constructor cannot parse throws NumberFormatException out of this method.
        SettlementRspBo settlementRspBo = pmcPaySettlementBusiService.dealPaySettlement(settlementReqBo);
        if (!"0000".equals(settlementRspBo.getRspCode())) {
            pmcOrderImportRspBO.setRspCode(settlementRspBo.getRspCode());
            pmcOrderImportRspBO.setRspName(settlementRspBo.getRspName());
            return pmcOrderImportRspBO;
        }
        pmcOrderImportRspBO.setRspCode("0000");
        pmcOrderImportRspBO.setRspName("成功");
        return pmcOrderImportRspBO;
    }

    /**
     * @description 创建订单
     */
    private CreatePorderRspBo payOrderCreate(PmcOrderImportReqBO pmcOrderImportReqBO) {
        CreatePorderRspBo createPorderRspBo = new CreatePorderRspBo();
        // Any exception in this block is caught below and rethrown as a new ResourceException
        // carrying the cause's message, including the one thrown for a null reply, so callers see
        // only one error type.
        try {
            // The puts below run after the reflective copy, so orderType, realFee and goodsDetail
            // always hold these values even if the request has fields with the same names.
            Map<String, Object> params = objectToMap(pmcOrderImportReqBO);

            // 增加订单类型
            params.put("orderType", "01");
            // 下单服务按 realFee、goodsDetail 读取金额与商品明细
            params.put("realFee", pmcOrderImportReqBO.getPayCount());
            params.put("goodsDetail", pmcOrderImportReqBO.getGoodDetailList());

            // Dubbo's RpcContext gives the remote host of the current call; when it is null or
            // empty the order is created with the loopback address 127.0.0.1.
            String ip = RpcContext.getContext().getRemoteHost();

            CreatePorderReqBo createPorderReqBo = new CreatePorderReqBo();
            createPorderReqBo.setBusiId(pmcOrderImportReqBO.getBusiId());// 必填参数：入驻接入编码

            createPorderReqBo.setIp(StringUtils.isEmpty(ip) ? "127.0.0.1" : ip);// ip地址

            createPorderReqBo.setContentMap(params);
            createPorderRspBo = createPorderService.createPorder(createPorderReqBo);

            // Turning a null reply into an exception lets dealOrderImport call getRspCode on the
            // result without its own null check.
            if (createPorderRspBo == null) {
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "创建订单异常");
            }
            return createPorderRspBo;
        } catch (Exception e) {
            e.printStackTrace();
            debugLog("能力提供捕获到异常：{}", e.getMessage());
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "创建订单异常" + e.getMessage());
        }
    }

    /**
     * @description 准备结算请求参数
     */
    private SettlementReqBo dealSettlementReqBo(PmcOrderImportReqBO pmcOrderImportReqBO, String orderId) {
        SettlementReqBo settlementReqBo = new SettlementReqBo();
        // The orderId returned by order creation ties this settlement to the order just created.
        settlementReqBo.setOrderId(orderId);
        // 金额由元转为库中单位，积分原样传递
        settlementReqBo.setBalance(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(pmcOrderImportReqBO.getBalance()))));
        // checkReqBO has already rejected empty balance, balanceUsed and integralMoney, but
        // non-numeric text still fails in the BigDecimal constructor; integral and integralUsed
        // are copied without conversion.
        settlementReqBo.setBalanceUsed(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(pmcOrderImportReqBO.getBalanceUsed()))));
        settlementReqBo.setIntegralMoney(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(pmcOrderImportReqBO.getIntegralMoney()))));
        settlementReqBo.setIntegral(pmcOrderImportReqBO.getIntegral());
        settlementReqBo.setIntegralUsed(pmcOrderImportReqBO.getIntegralUsed());
        List<DiscountInfoBo> discountInfoList = new ArrayList<>();
        // A null discount list yields an empty list, so the settlement request always carries a
        // non-null list.
        if (pmcOrderImportReqBO.getDiscountInfoList() != null) {
            for (DiscountInfo discountInfo : pmcOrderImportReqBO.getDiscountInfoList()) {
                DiscountInfoBo discountInfoBo = new DiscountInfoBo();
                discountInfoBo.setDiscountCode(discountInfo.getDiscountCode());
                // discountCharge is not checked by checkReqBO, so a null or non-numeric charge
                // throws here from the BigDecimal constructor.
                discountInfoBo.setDiscountCharge(String.valueOf(MoneyUtil.BigDecimal2Long(new BigDecimal(discountInfo.getDiscountCharge()))));
                discountInfoList.add(discountInfoBo);
            }
        }
        settlementReqBo.setDiscountInfoList(discountInfoList);
        return settlementReqBo;
    }

    /**
     * @description 对象转map
     */
    private static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>(32);
        Class<?> clazz = obj.getClass();
        // Only fields declared directly on the runtime class are read, not inherited ones; static
        // fields are skipped, setAccessible lets private fields be read, and null values are
        // stored as null entries.
        for (Field field : clazz.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            String fieldName = field.getName();
            Object value = field.get(obj);
            map.put(fieldName, value);
        }
        return map;
    }

    /**
     * @description 入参校验
     */
    private void checkReqBO(PmcOrderImportReqBO reqBO) {
        // ObjectUtils.isEmpty catches a null request; the later StringUtils.isEmpty checks reject
        // null and "" but let whitespace-only text through.
        if (ObjectUtils.isEmpty(reqBO)) {//非空校验
            throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "订单同步入参不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getBusiId())) {//非空校验
            throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "订单同步入参【busiId】不能为空");
        }
        if (StringUtils.isEmpty(reqBO.getBalance()) || StringUtils.isEmpty(reqBO.getBalanceUsed()) || StringUtils.isEmpty(reqBO.getIntegralMoney())) {//非空校验
            throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR", "订单同步入参【balance、balanceUsed、integralMoney】不能为空");
        }
    }

    /**
     * @description 封装打印日志方法
     */
    private void debugLog(String format, Object object) {
        // Returning early avoids the JSON conversion when debug is off; strings are logged as they
        // are, any other object as fastjson JSON text.
        if (!log.isDebugEnabled()) {
            return;
        }

        if (object instanceof String) {
            log.debug(format, object);
        } else {
            log.debug(format, JSONObject.toJSONString(object));
        }
    }
}

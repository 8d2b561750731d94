/*
 * Refunds one paid order through an external payment gateway and records the gateway's acceptance
 * on the order. executeRefund first validates the input. It then loads the order, its first
 * matching payment transaction and the merchant's payment attributes for the pay method. With
 * these it builds a refund request, signs it with a key file from the classpath, and sends it
 * through the ability platform or by direct HTTPS post, chosen by a configuration switch. The
 * reply is parsed into a map and its signature is verified, and only a verified SUCCESS reply
 * updates the order. Validation failures are thrown to the caller; every later failure comes back
 * as response code 8888.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WopaySingleOrderRefundService;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.req.WopaySingleOrderRefundReqBo;
import com.evberia.pay.busi.bo.req.WopaySingleOrderReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.busi.bo.rsp.WopaySingleOrderRefundRspBo;
import com.evberia.pay.dao.PorderMapper;
import com.evberia.pay.dao.po.PorderPayTransPo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.PropertiesUtil;
import com.evberia.pay.util.WopayUtil;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class WopaySingleOrderRefundServiceImpl implements WopaySingleOrderRefundService {
    private static final Logger log = LoggerFactory.getLogger(WopaySingleOrderRefundServiceImpl.class);
    @Autowired
    private PorderMapper porderMapper;
    @Autowired
    private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;
    @Autowired
    private AbilityToPayPlatformService abilityToPayPlatformService;
    /**
     * Supplies the switch that chooses how the refund request is sent.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public WopaySingleOrderRefundRspBo executeRefund(WopaySingleOrderReqBo bo) {
        log.info("沃支付 单笔订单退款 服务入参："+JSONObject.toJSONString(bo));
        // Runs before the try block, so bad input reaches the caller as a ResourceException rather
        // than as an 8888 response.
        this.validateArg(bo);

        WopaySingleOrderRefundRspBo retBo = new WopaySingleOrderRefundRspBo();
        // Any exception in this block, including the ResourceExceptions thrown below for a missing
        // order or a failed check, is caught at the end and turned into response code 8888.
        try {
            WopaySingleOrderRefundReqBo reqBo = new WopaySingleOrderRefundReqBo();
            Long orderId = Long.valueOf(bo.getOrderId().trim());
            PorderPo selectPorderByOrderId = porderMapper.selectPorderByOrderId(orderId);
            if (selectPorderByOrderId == null) {
                log.error("未查询到该订单");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","未查询到该订单");
            }
            Long merchantId = selectPorderByOrderId.getMerchantId();

            PorderPayTransPo qryPo = new PorderPayTransPo();
            qryPo.setOrderId(Long.valueOf(bo.getOrderId().trim()));
            qryPo.setPayOrderId(bo.getPayOrderId().trim());
            List<PorderPayTransPo> queryOrderPayTrans = porderPayTransAtomService.queryOrderPayTrans(qryPo);
            if (queryOrderPayTrans.isEmpty()) {
                log.error("未查询到该订单的支付申请订单");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","未查询到该订单的支付申请订单");
            }
            // Only the first matching payment transaction is used, even when the query returns
            // several.
            PorderPayTransPo porderPayTransPo = queryOrderPayTrans.get(0);
            String payOrderId = porderPayTransPo.getPayOrderId();

            QueryCashierInfoPayParaAttrReqBo qryAttrBo = new QueryCashierInfoPayParaAttrReqBo();
            qryAttrBo.setMerchantId(merchantId + "");
            qryAttrBo.setPayMethod(bo.getPayMethod());
            QueryCashierInfoPayParaAttrRspBo queryPayParaAttr = queryCashierInfoPayParaAttrService.queryPayParaAttr(qryAttrBo);
            // The flattened attributes must contain merNo, merSignDir and merSignKey. If merNo or
            // merSignDir is missing, a null is dereferenced and the outer catch returns 8888.
            Map<String,String> sortPara = sortPara(queryPayParaAttr.getInfoPayParaAttrList());
            //退款流水
            reqBo.setRefundReqJournl(new DateTime().toString("yyyyMMddHHmmss"));
            reqBo.setMerNo(sortPara.get("merNo").trim());
            reqBo.setOrderNo(payOrderId);
            reqBo.setOrderDate(new DateTime().toString("yyyyMMdd"));
            reqBo.setPayJournl(selectPorderByOrderId.getPayNotifyTransId());
            reqBo.setMerReqTime(new DateTime().toString("yyyyMMddHHmmss"));
            reqBo.setAmount(-1);
            reqBo.setReason(bo.getReason());
            reqBo.setSignType("RSA_SHA256");

            // merSignDir names a classpath resource whose whole content is read into memory as the
            // signing key bytes.
            FileInputStream fis=new FileInputStream(QueryWopayInternetArgServiceImpl.class.getClassLoader().getResource(sortPara.get("merSignDir")).getFile());
            ByteArrayOutputStream baos=new ByteArrayOutputStream();
            byte[] bb=new byte[4096];
            int len;
            while((len=fis.read(bb))!=-1){
                baos.write(bb, 0, len);
            }
            fis.close();
            String pincode = sortPara.get("merSignKey");
            // The signature is computed from the request's fields as they stand at this point, so
            // every other field must be set first, and signMsg is assigned only afterwards.
            String signMsg = WopayUtil.merSign(WopayUtil.obj2Map(reqBo), reqBo.getSignType(), false, baos.toByteArray(), pincode);
            reqBo.setSignMsg(signMsg);

            String url = PropertiesUtil.getEnvProp("wopay.single.refund.url");
            List<String> list = new ArrayList<>();
            try {
                // If the switch is neither "1" nor "0", no request is sent and the list stays
                // empty. The reply map then lacks signType, and the resulting exception is
                // returned as 8888 by the outer catch.
                if ("1".equals(payPropertiesVo.getAbilitySwitch())) {
                    list = WopayUtil.getDataFromAblity(url, WopayUtil.obj2Map(reqBo), abilityToPayPlatformService);
                }else if ("0".equals(payPropertiesVo.getAbilitySwitch())) {
                    list = WopayUtil.HTTPSURLPost(url, WopayUtil.obj2Map(reqBo));
                }
            } catch (Exception e) {
                retBo.setRspCode("8888");
                retBo.setRspName("沃支付 单笔订单退款异常（网络）");
                return retBo;
            }

            Map<String, String> valueMap = getMapFromList(list);
            log.info("请求接口返回数据："+valueMap);
            String base64Cer = PropertiesUtil.getEnvProp("wopay.internet.default.base64Cer");
            boolean checkResult = false;
            // The reply is accepted only if its own signature checks out against the configured
            // certificate; a missing signType or signMsg fails through the outer catch.
            checkResult = WopayUtil.merVerify(valueMap, valueMap.get("signType").trim(), valueMap.get("signMsg").trim(), base64Cer, false);
            String tranRet = valueMap.get("transRet");
            if (tranRet != null && "SUCCESS".equals(tranRet.trim()) && checkResult) {
                // Only the order id and the two reply values are set, so only these reach the
                // update.
                PorderPo updatePo = new PorderPo();
                updatePo.setOrderId(orderId);
                updatePo.setTradeTime(valueMap.get("acceptDate").trim());
                updatePo.setOutRefundNo(valueMap.get("acceptNo").trim());
                porderMapper.update(updatePo);
            }else {
                // A failed signature check is reported first, even when transRet is SUCCESS.
                // Otherwise the gateway's resultDis text is included in the error.
                if (!checkResult){
                    log.error("沃支付 单笔订单退款失败（验签失败）");
                    throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","沃支付 单笔订单退款失败（验签失败）");
                }else {
                    log.error("沃支付单笔订单退款失败(" + valueMap.get("resultDis") + ")");
                    throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","沃支付单笔订单退款失败(" + valueMap.get("resultDis") + ")");
                }
            }
            retBo.setRspCode("0000");
            retBo.setRspName("沃支付 单笔订单退款成功");
            return retBo;
        } catch (Exception e) {
            log.error("沃支付 单笔订单退款 服务异常" + e);
            retBo.setRspCode("8888");
            retBo.setRspName("沃支付 单笔订单退款异常");
            return retBo;
        }
    }

    /**
     * Turns reply lines of the form key=value into a map. The split limit of 2 keeps any further
     * '=' in the value, so "signMsg=ab==" yields key signMsg and value "ab==". A line without '='
     * makes ss[1] throw. A repeated key keeps its last value.
     */
    private Map<String, String> getMapFromList(List<String> list) {
        Map<String, String> retMap = new HashMap<>();
        for (String s : list) {
            String[] ss = s.split("\\=",2);
            retMap.put(ss[0],ss[1]);
        }
        return retMap;
    }


    /**
     * Flattens the attribute list into attrCode to attrValue pairs; when a code repeats, the later
     * entry wins.
     */
    private Map<String, String> sortPara(List<PayParaInfoAttrBo> infoPayParaAttrList) {
        Map<String, String> retMap = new HashMap<>();
        for (PayParaInfoAttrBo bo : infoPayParaAttrList) {
            retMap.put(bo.getAttrCode(), bo.getAttrValue());
        }
        return retMap;
    }

    private void validateArg(WopaySingleOrderReqBo bo) {
        if (bo == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 单笔订单退款 服务入参bo对象不能为空");
        }
        if (bo.getOrderId() == null || bo.getOrderId().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 单笔订单退款 服务入参bo对象的属性OrderId不能为空");
        }
        if (bo.getPayMethod() == null || bo.getPayMethod().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 单笔订单退款 服务入参bo对象的属性PayMethod不能为空");
        }
        if (bo.getPayOrderId() == null || bo.getPayOrderId().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 单笔订单退款 服务入参bo对象的属性PayOrderId不能为空");
        }
        if (bo.getReason() == null || bo.getReason().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 单笔订单退款 服务入参bo对象的属性Reason不能为空");
        }
        // Both values must parse as longs. orderId is parsed again in executeRefund, and
        // payMethod, though passed on as a string, must still be numeric.
        try {
            Long.valueOf(bo.getOrderId().trim());
            Long.valueOf(bo.getPayMethod().trim());
        } catch (NumberFormatException e) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "沃支付 单笔订单退款 服务入参bo对象的属性PayMethod和orderid必须为数字");
        }
    }

}

/*
 * Handles the payment result callback for internet payments. It checks the request, rejects
 * MD5-signed messages and verifies the signature with a configured certificate. It then finds the
 * payment transaction by its order number and updates first the transaction row, then the order
 * row, to A10 on success or A20 on failure. Only the success path returns code 0000; failures and
 * errors return 8888.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.WopayInternetCallBackService;
import com.evberia.pay.busi.bo.req.WopayInternetCallBackReqBo;
import com.evberia.pay.busi.bo.rsp.WopayInternetCallBackRspBo;
import com.evberia.pay.dao.PorderMapper;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.evberia.pay.util.PropertiesUtil;
import com.evberia.pay.util.WopayUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 沃支付 互联网支付 回调服务
 */
public class WopayInternetCallBackServiceImpl implements WopayInternetCallBackService {

    private static final Logger log = LoggerFactory.getLogger(WopayInternetCallBackServiceImpl.class);

    @Autowired
    private PorderMapper porderMapper;

    @Autowired
    private PorderPayTransAtomService porderPayTransAtomService;

    @Override
    public WopayInternetCallBackRspBo executeAndReceiveCallBack(WopayInternetCallBackReqBo bo) {
        log.info("沃受理 互联网支付 回调服务 入参：" + bo);
        WopayInternetCallBackRspBo retBo = new WopayInternetCallBackRspBo();
        // Validation runs outside the try, so its ResourceException reaches the caller instead of
        // becoming code 8888.
        validateArg(bo);

        try {
            // 传输状态为1表示交易成功
            boolean isOk = false;
            // Only "1" after trimming counts as success. Every other value takes the failure path.
            if ("1".equals(bo.getTransRst().trim())) {
                isOk = true;
            }
            String signType = bo.getSignType();// 签名类型
            boolean checkResult = false;
            // MD5 is rejected outright. Any other sign type is verified against the certificate
            // from the environment property, using all of the callback's fields converted to a
            // map.
            if ("MD5".equalsIgnoreCase(signType)) {
                log.error("接口返回的是MD5的方式，不做处理！");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
                        "接口返回的是MD5的方式，不做处理！");
            } else {
                // 公钥方式
                String base64Cer = PropertiesUtil.getEnvProp("wopay.internet.default.base64Cer");
                checkResult = WopayUtil.merVerify(WopayUtil.obj2Map(bo), bo.getSignType(), bo.getSignMsg(),
                        base64Cer, false);
            }
            if (!checkResult) {
                log.error("回调报文验签失败，不做处理！");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
                        "回调报文验签失败，不做处理！");
            }
            PorderPayTransAtomReqBo qryPo = new PorderPayTransAtomReqBo();
            qryPo.setPayOrderId(bo.getOrderNo().trim());
            // The lookup uses the trimmed order number, which is the payment order id that was
            // created when the transaction was made.
            PorderPayTransAtomRspBo queryOrderPayTransByPayOrderId = porderPayTransAtomService
                    .queryOrderPayTransByPayOrderId(qryPo);
            if (queryOrderPayTransByPayOrderId == null) {
                log.error("未查询到相应的订单");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
                        "未查询到相应的订单");
            }
            Long orderId = queryOrderPayTransByPayOrderId.getOrderId();

            // On the failure path both rows are updated and then an exception is thrown, so the
            // caller gets 8888 even though the data was written.
            if (!isOk) {
                // 更新流水信息
                PorderPayTransAtomReqBo updatePo = new PorderPayTransAtomReqBo();
                // 变更状态为不成功
                updatePo.setOrderStatus("A20");// 处理结果
                updatePo.setPayNotifyTransId(bo.getPayJnlno());
                updatePo.setUpdateTime(new Date());
                updatePo.setPayMsg(bo.getErrDis());
                updatePo.setTradeTime(bo.getOrderDate());
                updatePo.setPayOrderId(bo.getOrderNo().trim());
                updatePo.setOrderId(orderId);
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(updatePo);

                // 更新订单表
                PorderPo pPo = new PorderPo();
                pPo.setOrderId(orderId);
                pPo.setOrderStatus("A20");
                // The notify code is "1" here and "0" on the success path.
                pPo.setPayNotifyCode("1");
                pPo.setPayNotifyMsg(bo.getErrDis());
                pPo.setPayNotifyTransId(bo.getPayJnlno());
                pPo.setTradeTime(bo.getOrderDate());
                pPo.setUpdateTime(new Date());
                porderMapper.update(pPo);

                log.error("支付失败，已更新订单状态");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR",
                        "支付失败，已更新订单状态");
            } else {
                // 更新流水信息
                PorderPayTransAtomReqBo updatePo = new PorderPayTransAtomReqBo();
                // 变更状态为成功
                updatePo.setOrderStatus("A10");// 处理结果
                updatePo.setPayNotifyTransId(bo.getPayJnlno());
                updatePo.setUpdateTime(new Date());
                updatePo.setPayMsg(bo.getErrDis());
                updatePo.setTradeTime(bo.getOrderDate());
                updatePo.setPayOrderId(bo.getOrderNo().trim());
                updatePo.setOrderId(orderId);
                // amount is in fen
                updatePo.setPayFee(
                        MoneyUtil.BigDecimal2Long(BigDecimal.valueOf(bo.getAmount().longValue(), 2)));
                // The fee is computed before this update. A null amount throws before any row is
                // written. Example: an amount of 1234 becomes 12.34 via BigDecimal.valueOf(1234,
                // 2) before conversion by MoneyUtil.
                porderPayTransAtomService.updateOrderPayTransByPayOrderId(updatePo);

                // 更新订单表
                PorderPo pPo = new PorderPo();
                // The transaction row is updated before the order row. The same amount is stored as
                // the order's real fee.
                pPo.setOrderId(orderId);
                pPo.setOrderStatus("A10");
                pPo.setRealFee(
                        MoneyUtil.BigDecimal2Long(BigDecimal.valueOf(bo.getAmount().longValue(), 2)));
                pPo.setPayNotifyTime(new Date());
                pPo.setPayNotifyCode("0");
                pPo.setPayNotifyMsg(bo.getErrDis());
                pPo.setPayNotifyTransId(bo.getPayJnlno());
                pPo.setTradeTime(bo.getOrderDate());
                pPo.setUpdateTime(new Date());
                porderMapper.update(pPo);

                retBo.setRspCode("0000");
                retBo.setRspName("支付成功，已更新订单状态");
                return retBo;
            }
        } catch (Exception e) {
            // This also catches the deliberate exceptions above, so every failure reported to the
            // caller carries the same generic message.
            log.error("沃受理 互联网支付 回调服务 处理异常", e);
            retBo.setRspCode("8888");
            retBo.setRspName("处理异常");
            return retBo;
        }
    }

    /**
     * 校验
     * 
     * @param bo
     */
    private void validateArg(WopayInternetCallBackReqBo bo) {
        // Only the request object, TransRst and OrderNo are required. A blank value after trimming
        // is treated the same as null.
        if (bo == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "沃受理 互联网支付 回调服务参获取服务入参bo对象不能为空");
        }
        if (bo.getTransRst() == null || bo.getTransRst().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "沃受理 互联网支付 回调服务参获取服务入参bo对象属性TransRst不能为空");
        }
        if (bo.getOrderNo() == null || bo.getOrderNo().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "沃受理 互联网支付 回调服务参获取服务入参bo对象属性OrderNo不能为空");
        }
    }

}

/*
 * Submits an Alipay refund for a merchant pay order and turns the gateway's answer into an
 * AliRefundRspBo. processingRefunds checks the pay order id and refund fee, then builds a trade
 * client from the appid, privateKey and publicKey entries of the request's parameter map. It sends
 * a refund keyed by the pay order id and maps the returned trade status to a refund status. Any
 * exception from building the client or calling the gateway is caught and returned as a failed
 * response rather than rethrown.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.ali.model.AlipayF2FRefundResult;
import com.evberia.pay.ali.model.AlipayTradeRefundRequestBuilder;
import com.evberia.pay.alipay.Service.AlipayTradeService;
import com.evberia.pay.alipay.Service.Impl.AlipayTradeServiceImpl;
import com.evberia.pay.busi.AliRefundService;
import com.evberia.pay.busi.bo.AliRefundReqBo;
import com.evberia.pay.busi.bo.AliRefundRspBo;
import com.ohaotian.base.common.exception.ResourceException;

import java.text.SimpleDateFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AliRefundServiceImpl implements AliRefundService {
	private static final Logger log = LoggerFactory.getLogger(AliRefundServiceImpl.class);
	
	@Override
	public AliRefundRspBo processingRefunds(AliRefundReqBo aliRefundReqBo) {
		// A missing pay order id or refund fee are the only cases that abort with a
		// ResourceException; from the try block on, every problem is reported through the response
		// object instead.
		if(StringUtils.isEmpty(aliRefundReqBo.getPayOrderId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","商户支付订单号不能为空");
		}
		if(StringUtils.isEmpty(aliRefundReqBo.getRefundReason())) {
		}
		if(aliRefundReqBo.getRefundFee() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","退款金额不能为空");
		}
		if(aliRefundReqBo.getMerchantId() == null) {
		}
		AliRefundRspBo aliRefundRspBo = new AliRefundRspBo();
		try {
			// String.valueOf turns an absent map entry into the text "null", so a missing key
			// shows up as a gateway error inside the try rather than as a null here.
			AlipayTradeService tradeService = new AlipayTradeServiceImpl.ClientBuilder().build(
					String.valueOf(aliRefundReqBo.getParamMap().get("appid")),
					String.valueOf(aliRefundReqBo.getParamMap().get("privateKey")),
					String.valueOf(aliRefundReqBo.getParamMap().get("publicKey")));
			// The refund fee is sent as the plain text of its value with no unit conversion, and
			// the merchant id is sent as the store id.
			AlipayTradeRefundRequestBuilder builder = new AlipayTradeRefundRequestBuilder()
	                .setOutTradeNo(aliRefundReqBo.getPayOrderId())
	                .setRefundAmount(String.valueOf(aliRefundReqBo.getRefundFee()))
	                .setRefundReason(aliRefundReqBo.getRefundReason())
	                .setOutRequestNo(null)
	                .setStoreId(String.valueOf(aliRefundReqBo.getMerchantId()));
			AlipayF2FRefundResult result = tradeService.tradeRefund(builder);
			log.info("支付宝退款返回为： " + result.getResponse().getMsg());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// The refund time becomes fourteen digits, year first down to seconds; an empty string
			// is used when the gateway returned no refund time.
			String tradeTime = null == result.getResponse().getGmtRefundPay() ? "" : sdf.format(result.getResponse().getGmtRefundPay());
			// Only a SUCCESS trade status counts as refunded; any other status puts the gateway's
			// sub-message in the response name and leaves the trade time unset.
			if("SUCCESS".equals(result.getTradeStatus().toString())) {
				aliRefundRspBo.setRefundStatus("SUCESS");
				aliRefundRspBo.setTradeTime(tradeTime);
				aliRefundRspBo.setRspName("退款成功");
			}else {
				aliRefundRspBo.setRefundStatus("FAIL");
				aliRefundRspBo.setRspName(result.getResponse().getSubMsg());
			}
			// Code 0000 only means the call completed, whatever the outcome, so callers must read
			// the refund status to tell success from failure.
			aliRefundRspBo.setRspCode("0000");
		} catch (Exception e) {
			log.error("支付宝退款调用异常"+e.getMessage());
			e.printStackTrace();
			// Exceptions give code 8888 with a FAIL status, and the exception message is appended
			// to the response name.
			aliRefundRspBo.setRspCode("8888");
			aliRefundRspBo.setRefundStatus("FAIL");
			aliRefundRspBo.setRspName("支付宝退款调用异常"+e.getMessage());
			aliRefundRspBo.setMsg("支付宝退款调用异常");
		}
		return aliRefundRspBo;
	}
}

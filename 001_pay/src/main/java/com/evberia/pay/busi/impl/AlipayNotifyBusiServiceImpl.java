/*
 * Handles Alipay asynchronous payment notifications and applies them to the stored pay order.
 * dealAliNotify looks up the pay transaction by out_trade_no, loads the merchant's payment
 * parameters by merchant id and pay method, and reads the public key and appid from them through
 * getParamMap. It then checks the signature, app id and amount. Only after those checks does it
 * map trade_status to an order status, update the order row and then the pay transaction row, and
 * queue a callback notice for the order. Apart from a null request or parameter map, every failure
 * is returned in the response instead of thrown.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.ali.common.Utils;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.AlipayNotifyBusiService;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.bo.AlipayNotifyReqBo;
import com.evberia.pay.busi.bo.AlipayNotifyRspBo;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class AlipayNotifyBusiServiceImpl implements AlipayNotifyBusiService {
	
	private static final Logger log = LoggerFactory.getLogger(AlipayNotifyBusiServiceImpl.class);
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	
	
	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;
	
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	@Autowired
	private CallBackNoticeService callBackNoticeService;
	
	@Override
	public AlipayNotifyRspBo dealAliNotify(AlipayNotifyReqBo alipayNotifyReqBo) {
		// A null request or parameter map is the only case that throws; after this, outcomes are
		// reported through AlipayNotifyRspBo.
		if(alipayNotifyReqBo==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","支付宝异步通知参数不能为空");
		}
		if(alipayNotifyReqBo.getParams()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","支付宝异步通知参数不能为空");
		}
		log.info("********  支付宝异步通知参数 ***************");
		log.info(alipayNotifyReqBo.getParams().toString());
		
		QueryCashierInfoPayParaAttrReqBo paraReq = null;
		PorderPayTransAtomRspBo porderPayTransAtomRspBo = null;
		AlipayNotifyRspBo alipayNotifyRspBo = new AlipayNotifyRspBo();
		//先判断支付在还是结束等状态
		if(((String) alipayNotifyReqBo.getParams().get("trade_status")).equals("WAIT_BUYER_PAY")){
			// A notice still waiting for the buyer is answered as a success and ends here without
			// reading or changing any record.
			alipayNotifyRspBo.setRspCode("0000");
			alipayNotifyRspBo.setStatus(true);
			alipayNotifyRspBo.setRspName("订单正在支付");
			return alipayNotifyRspBo;
		}
		try {
			String pay_order_id = (String) alipayNotifyReqBo.getParams().get("out_trade_no");
			String date = (String) alipayNotifyReqBo.getParams().get("gmt_payment"); //交易时间
			log.info("-------------------------------------------------------");
			log.info("交易时间为："+"date"+date);
			PorderPayTransAtomReqBo porderPayTransAtomReqBo = new PorderPayTransAtomReqBo();
			porderPayTransAtomReqBo.setPayOrderId(pay_order_id);
			// The transaction found by out_trade_no supplies the order id, current status,
			// merchant id and pay method that every later step depends on.
			porderPayTransAtomRspBo = porderPayTransAtomService.queryOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
			if(porderPayTransAtomRspBo==null){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL","查询支付流水好为空， 异常");
			}
			//1. 判断订单号 是否已经反馈
			Long orderId = porderPayTransAtomRspBo.getOrderId();
			String orderStatus = porderPayTransAtomRspBo.getOrderStatus();
			// An order already at A10 is treated as processed, so a repeated notification gets the
			// same success answer without a second update.
			if("A10".equals(orderStatus)){
				log.info(pay_order_id+"订单已经返回，数据已经更新");
				alipayNotifyRspBo.setRspCode("0000");
				alipayNotifyRspBo.setStatus(true);
				alipayNotifyRspBo.setRspName("订单支付成功");
				return alipayNotifyRspBo;
			}
			//按商户号和支付方式查询支付参数
			Long merchant_id = porderPayTransAtomRspBo.getMerchantId();
			Long PayMethod = porderPayTransAtomRspBo.getPayMethod();
			paraReq= new QueryCashierInfoPayParaAttrReqBo();
			paraReq.setMerchantId(String.valueOf(merchant_id));
			paraReq.setPayMethod(String.valueOf(PayMethod));
			// Merchant id and pay method select the parameter set whose publicKey and appid are
			// read below.
			QueryCashierInfoPayParaAttrRspBo paraInfo = queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
			
			log.info("params = "+alipayNotifyReqBo.getParams());
			//验证签名是否正确
			log.info("publicKey="+ getParamMap(paraInfo).get("publicKey").toString());
			// The signature is checked before any notice field is written to the order; a failure
			// still returns 0000 but with status false, so it is reported as a handled rejection
			// rather than an error.
			if(!Utils.verify(alipayNotifyReqBo.getParams(), getParamMap(paraInfo).get("publicKey").toString())){ 
				log.error("签名验证失败");
				alipayNotifyRspBo.setRspCode("0000");
				alipayNotifyRspBo.setStatus(false);
				alipayNotifyRspBo.setRspName("订单签名失败");
				return alipayNotifyRspBo;
			}
			Object appid = getParamMap(paraInfo).get("appid");
			// The app id comparison is skipped when the merchant has no appid parameter
			// configured.
			if(appid != null && !appid.toString().equals(alipayNotifyReqBo.getParams().get("app_id"))){
				log.error("通知应用ID与支付参数不一致");
				alipayNotifyRspBo.setRspCode("0000");
				alipayNotifyRspBo.setStatus(false);
				alipayNotifyRspBo.setRspName("订单应用ID不一致");
				return alipayNotifyRspBo;
			}
			//更新订单
			PorderPo porderPo = payOrderAtomService.queryPorderInfo(orderId);
			// The notified total_amount is converted by MoneyUtil.BigDecimalToLong and compared as
			// text with the order's total fee. Both must match after conversion, and a missing
			// order is also rejected here.
			String notifyFee = String.valueOf(MoneyUtil.BigDecimalToLong(new BigDecimal((String) alipayNotifyReqBo.getParams().get("total_amount"))));
			if(porderPo == null || !notifyFee.equals(String.valueOf(porderPo.getTotalFee()))){
				log.error("通知金额与订单金额不一致");
				alipayNotifyRspBo.setRspCode("0000");
				alipayNotifyRspBo.setStatus(false);
				alipayNotifyRspBo.setRspName("订单金额不一致");
				return alipayNotifyRspBo;
			}
			String trade_status = (String) alipayNotifyReqBo.getParams().get("trade_status");
			// gmt_payment, read as yyyy-MM-dd HH:mm:ss, is rewritten as fourteen digits; if it is
			// absent the trade time stays null, and malformed text throws a ParseException that
			// the catch below handles.
			String trade_time = date == null ? null : new SimpleDateFormat("yyyyMMddHHmmss")
					.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date));
			
			// TRADE_FINISHED and TRADE_SUCCESS both set A10 with notify code 0; TRADE_CLOSED and
			// any other status set A20 with code 1 and a failure message.
			if (trade_status.equals("TRADE_FINISHED")) {
				porderPo.setPayNotifyCode("0");
				porderPo.setOrderStatus("A10");
			} else if (trade_status.equals("TRADE_SUCCESS")) {
				porderPo.setPayNotifyCode("0");
				porderPo.setOrderStatus("A10");
			}else if (trade_status.equals("TRADE_CLOSED")) {
				porderPo.setPayNotifyCode("1");
				porderPo.setPayNotifyMsg("订单已关闭");
				porderPo.setOrderStatus("A20");
			} else{
				porderPo.setPayNotifyCode("1");
				porderPo.setPayNotifyMsg(trade_status+"支付失败");
				porderPo.setOrderStatus("A20");
			}
			porderPo.setTradeTime(trade_time);
			porderPo.setCustyNotifyCode("-");
			// Real fee and online fee both take the notified amount, converted the same way as in
			// the amount check above.
			porderPo.setRealFee(MoneyUtil.BigDecimalToLong(new BigDecimal((String) alipayNotifyReqBo.getParams().get("total_amount"))));
			porderPo.setOnlineFee(porderPo.getRealFee());
			//更新支付订单
			log.info("---------------- 开始更新支付流水订单----------------");
			// The order row is written first; the transaction update then copies its trade time,
			// status and message, so both records agree.
			payOrderAtomService.update(porderPo);
			
			porderPayTransAtomReqBo.setOrderId(orderId);
			porderPayTransAtomReqBo.setTradeTime(porderPo.getTradeTime());
			porderPayTransAtomReqBo.setOrderStatus(porderPo.getOrderStatus());
			// Alipay's trade_no is stored as the transaction's notify transaction id.
			porderPayTransAtomReqBo.setPayNotifyTransId((String) alipayNotifyReqBo.getParams().get("trade_no"));
			porderPayTransAtomReqBo.setUpdateTime(new Date());
			porderPayTransAtomReqBo.setPayMsg(porderPo.getPayNotifyMsg());
			log.info("---------------- 开始更新流水订单----------------");
			porderPayTransAtomService.updateOrderPayTransByPayOrderId(porderPayTransAtomReqBo);
			
			//消息发送到队列中
			CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
			callBackNoticeReqBo.setOrderId(orderId);
			// The queue result is only logged; a failed enqueue does not change the success
			// response.
			CallBackNoticeRspBo callBackNoticeRspBo =callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
			if("0000".equals(callBackNoticeRspBo.getRspCode())){
				log.info(orderId+"发送消息队列成功");
			}
			//封装反馈参数
			alipayNotifyRspBo.setRspCode("0000");
			alipayNotifyRspBo.setStatus(true);
			alipayNotifyRspBo.setRspName("异步通知处理成功");
		} catch (Exception e) {
			// Any exception inside the try gives 8888 with status false, including a parse error
			// or a missing publicKey entry.
			e.printStackTrace();
			log.error("异步通知处理失败："+e.getMessage());
			alipayNotifyRspBo.setRspCode("8888");
			alipayNotifyRspBo.setStatus(false);
			alipayNotifyRspBo.setRspName("异步通知处理失败："+e.getMessage());
		}
		return alipayNotifyRspBo;
	}
	
	/**
	 * 按参数编码取出 appid、privateKey、publicKey
	 * @param paraInfo 支付参数查询结果
	 * @return 参数编码到参数值的映射
	 */
	private Map<String, Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo) {
		// Only the three known codes are copied; a repeated code overwrites the earlier value, and
		// a missing code leaves its key absent.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		for(PayParaInfoAttrBo payParaInfoAttrBo : paraInfo.getInfoPayParaAttrList()){
			if("appid".equals(payParaInfoAttrBo.getAttrCode())){
				paramMap.put("appid", payParaInfoAttrBo.getAttrValue());
			}else if ("privateKey".equals(payParaInfoAttrBo.getAttrCode())){
				paramMap.put("privateKey", payParaInfoAttrBo.getAttrValue());
			}else if ("publicKey".equals(payParaInfoAttrBo.getAttrCode())){
				paramMap.put("publicKey", payParaInfoAttrBo.getAttrValue());
			}
		}
		return paramMap;
	}
}

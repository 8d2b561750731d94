/*
 * Sends the merchant callback for a stored pay or refund order and records the result on that
 * order. dealNotice loads the order by id and builds a JSON payload, using packagRefundData for
 * type 02 or packagPayData with the order's pay transactions for type 01. It encrypts the payload
 * through dataEncryptionService, keyed by the order's busi id. The result is posted as the form
 * field data to the order's notify URL. The JSON reply's result_code decides the customer notify
 * code and message, which are saved with the notify time.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.busi.CallBackNoticeDealService;
import com.evberia.pay.busi.DataEncryptionService;
import com.evberia.pay.busi.bo.CallBackNoticeDealReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeDealRspBo;
import com.evberia.pay.busi.bo.DataEncryptionReqBo;
import com.evberia.pay.busi.bo.DataEncryptionRspBo;
import com.evberia.pay.dao.po.PorderPayTransPo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.HttpUtil;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.http.client.ClientProtocolException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商户订单回调处理实现类
 */
public class CallBackNoticeDealServiceImpl implements CallBackNoticeDealService {
	
	private static final Logger log = LoggerFactory.getLogger(CallBackNoticeDealServiceImpl.class);
	
	@Autowired
	private DataEncryptionService dataEncryptionService;
	
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	
	@Override
	public CallBackNoticeDealRspBo dealNotice(CallBackNoticeDealReqBo callBackNoticeDealReqBo) {
		if(callBackNoticeDealReqBo == null) {
			log.info("发送消息通知失败：  消息为空");
		}
		if(callBackNoticeDealReqBo.getOrderId() == 0) {
			log.info("发送消息通知失败：  未找到通知的订单号 orderId");
		}
		// An empty request type defaults to 01, but the payload choice below follows the stored
		// order's type, not this field.
		if(StringUtils.isEmpty(callBackNoticeDealReqBo.getOrderType())) {
			callBackNoticeDealReqBo.setOrderType("01");
		}
		String data = "";
		String busiId = "";
		PorderPo pOrder = null;
		CallBackNoticeDealRspBo callBackNoticeDealRspBo = new CallBackNoticeDealRspBo();
		try {
			pOrder = payOrderAtomService.queryPorderInfo(callBackNoticeDealReqBo.getOrderId());
			// A missing order returns 8888 immediately and leaves no notify result saved.
			if(pOrder == null) {
				log.info("订单号为 ："+callBackNoticeDealReqBo.getOrderId().toString()+"未能查询到订单信息");
				callBackNoticeDealRspBo.setRspCode("8888");
				callBackNoticeDealRspBo.setRspName("未能查询到订单信息");
				return callBackNoticeDealRspBo;
			}
			busiId = String.valueOf(pOrder.getBusiId());
			//封装data数据
			if("02".equals(pOrder.getOrderType())) {
				data = packagRefundData(pOrder);
			}
			if("01".equals(pOrder.getOrderType())) {
				PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
				porderPayTransPo.setOrderId(pOrder.getOrderId());;
				List<PorderPayTransPo> RspList = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
				data = packagPayData(pOrder, RspList);
			}
			
			//数据加密
			DataEncryptionReqBo dataEncryptionReqBo = new DataEncryptionReqBo();
			dataEncryptionReqBo.setBusiId(busiId);
			dataEncryptionReqBo.setContent(data);
			DataEncryptionRspBo dataEncryptionRspBo = dataEncryptionService.dataEncryption(dataEncryptionReqBo);
			log.info("消息发送的主题内容为 ："+dataEncryptionRspBo);
			//发送Http请求
			Map<String, String> postParams = new HashMap<String, String>();
			postParams.put("data", dataEncryptionRspBo.getEncrypData());
			String result = "";
			// The encrypted text is the only form field posted to the order's notify URL.
			result = HttpUtil.sendPost(pOrder.getNotifyUrl() , postParams);
			//解析返回值
			JSONObject resultData = JSONObject.fromObject(result);
			// Only a reply whose result_code equals SUCCESS marks the callback 0/SUCCESS; any
			// other or missing value gives 1/FAIL, while the response itself still reports 0000.
			if("SUCCESS".equals(resultData.get("result_code"))) {
				pOrder.setCustyNotifyCode("0");
				pOrder.setCustNotifyMsg("SUCCESS");
			}else {
				pOrder.setCustyNotifyCode("1");
				pOrder.setCustNotifyMsg("FAIL");
			}
			
			callBackNoticeDealRspBo.setRspCode("0000");
			callBackNoticeDealRspBo.setRspName("订单通知成功");
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			pOrder.setCustyNotifyCode("1");
			pOrder.setCustNotifyMsg("FAIL");
			callBackNoticeDealRspBo.setRspCode("8888");
			callBackNoticeDealRspBo.setRspName(e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			pOrder.setCustyNotifyCode("1");
			pOrder.setCustNotifyMsg("FAIL");
			callBackNoticeDealRspBo.setRspCode("8888");
			callBackNoticeDealRspBo.setRspName(e.getMessage());
		}
		// The notify time and outcome are saved after both a completed post and an HTTP failure,
		// so each attempt leaves its result on the order.
		pOrder.setCustNotifyTime(new Date());
		payOrderAtomService.update(pOrder);
		return callBackNoticeDealRspBo;
	}
	
	/**
	 * 封装支付数据
	 * @param pOrderPo
	 * @param transPo
	 * @return
	 */
	public String packagPayData(PorderPo pOrderPo , List<PorderPayTransPo> transPo) {
		// result_code is SUCCESS only for status A10, and result_msg is then empty; otherwise it
		// carries the pay notify message. pay_type comes from the first transaction and is null
		// when there is none.
		JSONObject data = new JSONObject();
		data.put("result_code", "A10".equals(pOrderPo.getOrderStatus()) ? "SUCCESS" : "FAIL");
		data.put("result_msg", "A10".equals(pOrderPo.getOrderStatus()) ? "" : pOrderPo.getPayNotifyMsg());
		data.put("req_type", pOrderPo.getOrderType());
		data.put("req_way", pOrderPo.getReqWay());
		data.put("out_order_id", pOrderPo.getOutOrderId());
		data.put("pay_type", (transPo == null || transPo.isEmpty()) ? null : transPo.get(0).getPayMethod());
		data.put("real_fee", pOrderPo.getRealFee());
		data.put("total_fee", pOrderPo.getTotalFee());
		// transactions_id carries the internal order id, not Alipay's trade number.
		data.put("transactions_id", pOrderPo.getOrderId());
		data.put("trade_time", pOrderPo.getTradeTime());
		data.put("order_AttrValue1", pOrderPo.getOrderAttrValue1());
		data.put("order_AttrValue2", pOrderPo.getOrderAttrValue2());
		data.put("order_AttrValue3", pOrderPo.getOrderAttrValue3());
		return data.toString();
	}
	
	/**
	 * 封装退款数据
	 * @param pOrderPo
	 * @return
	 */
	public String packagRefundData(PorderPo pOrderPo) {
		JSONObject data = new JSONObject();
		// A refund reports SUCCESS only at status B10, and it omits the pay type, fees and
		// req_type that the pay payload includes.
		data.put("result_code", "B10".equals(pOrderPo.getOrderStatus()) ? "SUCCESS" : "FAIL");
		data.put("result_msg", "B10".equals(pOrderPo.getOrderStatus()) ? "" : pOrderPo.getPayNotifyMsg());
		data.put("req_way", pOrderPo.getReqWay());
		data.put("out_order_id", pOrderPo.getOutOrderId());
		data.put("transactions_id", pOrderPo.getOrderId());
		data.put("trade_time", pOrderPo.getTradeTime());
		data.put("order_AttrValue1", pOrderPo.getOrderAttrValue1());
		data.put("order_AttrValue2", pOrderPo.getOrderAttrValue2());
		data.put("order_AttrValue3", pOrderPo.getOrderAttrValue3());
		return data.toString();
	}
}

/*
 * Queries the pay state of a WeChat Pay order and, for one entry point, writes the outcome back to
 * the local order and its payment record. Each query goes to one of two channels, picked by the
 * ability switch in PayPropertiesVo: "1" sends a JSON request through the ability platform and
 * checks the reply's signature, and "0" calls the WXPay API directly. createQueryWXPayOrderInfo
 * maps the trade state to SUCCESS, PAYING or FAIL, then updates the order and record and queues a
 * callback notice. queryWxPayStatus returns the raw trade state and persists nothing.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.WXPayOrderQueryService;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.busi.bo.QueryOrderPayStateReqBO;
import com.evberia.pay.busi.bo.QueryOrderPayStateRspBO;
import com.evberia.pay.busi.bo.WXPayOrderQueryReqBO;
import com.evberia.pay.busi.bo.WXPayOrderQueryRspBO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.ScanPayQueryReqData;
import com.evberia.pay.wx.model.ScanPayQueryResData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@Slf4j
public class WXPayOrderQueryServiceImpl implements WXPayOrderQueryService {

	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private CallBackNoticeService callBackNoticeService;
	
	
	/**
	 * Validates the request, finds the payment record, queries WeChat, then persists any final
	 * result. With merchant id, app id and key fixed, a reply of SUCCESS writes A10 plus the
	 * WeChat transaction id, and FAIL writes A20. Exceptions from the lookup and the query go up
	 * to the caller.
	 */
	public WXPayOrderQueryRspBO createQueryWXPayOrderInfo(WXPayOrderQueryReqBO req) throws Exception {
		
		WXPayOrderQueryRspBO rsp=new WXPayOrderQueryRspBO();
		//非空校验
		checkInputParas(req);
		
		//获取入参参数
		String appid=(String) req.getParamMap().get("appid");
		String mchid=(String) req.getParamMap().get("mchid");
		String key=(String) req.getParamMap().get("signkey");
		String sub_mch_id=(String) req.getParamMap().get("subMchId");
		
		//1.根据merchantId、payOrderId查询支付请求流水，查询不到则报错。
		PorderPayTransAtomReqBo orderPayTransAtomReq=new PorderPayTransAtomReqBo();
		// The order id must be numeric, or Long.valueOf throws NumberFormatException.
		orderPayTransAtomReq.setOrderId(Long.valueOf(req.getOrderId()));
		orderPayTransAtomReq.setPayOrderId(req.getPayOrderId());
		// The merchant id is optional. When it is empty, the record is matched on order id and pay
		// order id alone.
		if(!StringUtils.isEmpty(req.getMerchantId())){
			orderPayTransAtomReq.setMerchantId(Long.valueOf(req.getMerchantId()));
		}
		PorderPayTransAtomRspBo orderPayTransAtomRsp=porderPayTransAtomService.queryOrderPayTransByPayOrderId(orderPayTransAtomReq);
		// With no payment record there is nothing to update, so the method stops before any remote
		// call.
		if(orderPayTransAtomRsp==null){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","查询微信支付订单业务服【payOrderId="+req.getPayOrderId()+"】查询不到支付请求信息，请检查流水是否正确！");
		}
		
		//2.构建交易查询请求实体
		ScanPayQueryReqData scanPayQueryReqData=new ScanPayQueryReqData(appid, mchid, key, "", req.getPayOrderId(), sub_mch_id);
		
		//3.根据是否调用能力平台开关判断使用何种方式进行交易查询。
		if("1".equals(payPropertiesVo.getAbilitySwitch())){//使用能力平台交易查询
			
			rsp=queryWXOrderByAbility(scanPayQueryReqData);
			
		}else if("0".equals(payPropertiesVo.getAbilitySwitch())){//不使用能力平台交易查询
			
			rsp=queryWXOrderByWxApi(scanPayQueryReqData);
			
		}
		
		// Only the order id and, for a final state, the status are set, so the order update
		// changes nothing else.
		PorderPo updateOrderPo=new PorderPo();
		updateOrderPo.setOrderId(orderPayTransAtomReq.getOrderId());
		//4.处理查询回来交易信息
		orderPayTransAtomReq.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		if("SUCCESS".equals(rsp.getPayStatus())){
			orderPayTransAtomReq.setOrderStatus("A10");
			orderPayTransAtomReq.setPayNotifyTransId(rsp.getTransaction_id());
			updateOrderPo.setOrderStatus("A10");//成功时 更新订单表只修改状态
		}else if("FAIL".equals(rsp.getPayStatus())){
			orderPayTransAtomReq.setOrderStatus("A20");
			updateOrderPo.setOrderStatus("A20");//失败时 更新订单表只修改状态
		}
		//5.修改支付请求流水及订单信息
		if(rsp.getPayStatus()!=null && !"PAYING".equals(rsp.getPayStatus())){//状态为支付中不进行修改
			// The order is updated first, then the payment record, and only then is the notice
			// queued. Listeners therefore see the stored final state.
			payOrderAtomService.update(updateOrderPo);
			porderPayTransAtomService.updateOrderPayTransByPayOrderId(orderPayTransAtomReq);
			
			CallBackNoticeReqBo callBackNoticeReqBo  = new CallBackNoticeReqBo();
			callBackNoticeReqBo.setOrderId(orderPayTransAtomReq.getOrderId());
			CallBackNoticeRspBo callBackNoticeRspBo=callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
			// A notice code other than "0000" is logged, and the method still
			// returns normally.
			if("0000".equals(callBackNoticeRspBo.getRspCode())){
				log.info(orderPayTransAtomReq.getOrderId()+"发送消息队列成功");
			}else{
				log.error(orderPayTransAtomReq.getOrderId()+"发送消息队列失败："+callBackNoticeRspBo.getRspCode());
			}
		}
		// The pay order id is echoed back on every return path, including error codes with no pay
		// status.
		rsp.setPayOrderId(req.getPayOrderId());
		return rsp;
	}
	
	
	/**
	 * Rejects a null or empty order id and pay order id, and a null param map. Inside the map it
	 * rejects missing or "" values for appid, mchid and signkey. subMchId and merchantId are not
	 * required.
	 */
	private void checkInputParas(WXPayOrderQueryReqBO req) {
		
		if(StringUtils.isEmpty(req.getOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信支付订单业务服务入参订单编号【orderId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getPayOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信支付订单业务服务入参【payOrderId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信支付订单业务服务入参参数MAP【paramMap】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("appid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信支付订单业务服务入参参数MAP中没有应用id【appid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("mchid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信支付订单业务服务入参参数MAP没有商户号【mchid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("signkey"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询微信支付订单业务服务入参参数MAP中没有签名密钥【signkey】！");
		}
	}


	/**
	 * Fills only rspCode and rspName when the platform or the signature check fails. This leaves
	 * payStatus null, so the caller skips persistence.
	 */
	private WXPayOrderQueryRspBO queryWXOrderByAbility(ScanPayQueryReqData scanPayQueryReqData) throws Exception {
		
		WXPayOrderQueryRspBO rsp=new WXPayOrderQueryRspBO();
		
		/**
		 * 1.查询条件封装成JSON
		 * 2.调用能力平台公共方法获得返回数据
		 * 3.解析返回数据，拿到返回结果
		 * 4.校验返回结果
		 */
		//1.查询条件封装成JSON
		JSONObject body=new JSONObject();
		// The platform expects upper-case field names nested under ORDER_QUERY_REQ. The nonce and
		// sign are whatever the request object carries.
		JSONObject bodyInfo=new JSONObject();
		bodyInfo.put("APP_ID", scanPayQueryReqData.getAppid());
		bodyInfo.put("MCH_ID", scanPayQueryReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID", scanPayQueryReqData.getSub_mch_id());
		bodyInfo.put("NONCE_STR", scanPayQueryReqData.getNonce_str());
		bodyInfo.put("SIGN", scanPayQueryReqData.getSign());
		bodyInfo.put("OUT_TRADE_NO", scanPayQueryReqData.getOut_trade_no());
		body.put("ORDER_QUERY_REQ", bodyInfo);
		
		//2.调用能力平台请求方法 获得查询结果
		String resultStr=abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxOrderQueryUrl(), body);
		System.out.println(resultStr);
		
		//3.解析返回数据，拿到返回结果
		ParseInfo parseInfo=ParseAbilityResponse.getRspBodyInfo(resultStr, "ORDER_QUERY_RSP");
		// A platform error code and message are passed through unchanged to the caller.
		if(!"0000".equals(parseInfo.getRsp_code())){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		}
		
		//验证签名是否正确
		if(!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), scanPayQueryReqData.getKey())){
			rsp.setRspCode("8888");
			rsp.setRspName("校验查询订单api返回签名失败");
			return rsp;
		}
		
		String trade_state=parseInfo.getJsonInfo().getString("TRADE_STATE");
		String trade_state_desc=parseInfo.getJsonInfo().getString("TRADE_STATE_DESC");
		String transaction_id=parseInfo.getJsonInfo().getString("TRANSACTION_ID");
		// USERPAYING and NOTPAY (not yet paid) become PAYING. Every other trade state counts as
		// FAIL, including a missing one, and the caller then writes it as A20.
		if("SUCCESS".equals(trade_state)){
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setPayStatus("SUCCESS");
			rsp.setTransaction_id(transaction_id);
		}else if("USERPAYING".equals(trade_state) || "NOTPAY".equals(trade_state)){
			rsp.setRspCode("0000");
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("PAYING");
		}else{
			rsp.setRspCode("0000");
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("FAIL");
		}
		return rsp;
	}
	
	/**
	 * Calls the WeChat query directly and uses the same three-way state mapping as the ability
	 * path. Failures of the call surface as exceptions.
	 */
	private WXPayOrderQueryRspBO queryWXOrderByWxApi(ScanPayQueryReqData scanPayQueryReqData) throws Exception {
		
		WXPayOrderQueryRspBO rsp=new WXPayOrderQueryRspBO();
		
		ScanPayQueryResData scanPayQueryResData=WXPay.requestScanPayQueryService(scanPayQueryReqData);

		String trade_state=scanPayQueryResData.getTrade_state();
		String trade_state_desc=scanPayQueryResData.getTrade_state_desc();
		String transaction_id=scanPayQueryResData.getTransaction_id();
		if("SUCCESS".equals(trade_state)){
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setPayStatus("SUCCESS");
			rsp.setTransaction_id(transaction_id);
		}else if("USERPAYING".equals(trade_state) || "NOTPAY".equals(trade_state)){
			rsp.setRspCode("0000");
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("PAYING");
		}else{
			rsp.setRspCode("0000");
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("FAIL");
		}
		
		return rsp;
	}


	/**
	 * Unlike createQueryWXPayOrderInfo, this method catches every exception and reports it as code
	 * 8888 with the exception message. Callers therefore get a response object instead of a throw.
	 * It does not check its input, and it changes no stored order.
	 */
	@Override
	public QueryOrderPayStateRspBO queryWxPayStatus(QueryOrderPayStateReqBO req) throws Exception {
		
		QueryOrderPayStateRspBO rsp=new QueryOrderPayStateRspBO();
		try{
			String appid=req.getAppid();
			String mchid=req.getMchid();
			String key=req.getKey();
			String sub_mch_id=req.getSubMchId();
			
			//2.构建交易查询请求实体
			ScanPayQueryReqData scanPayQueryReqData=new ScanPayQueryReqData(appid, mchid, key, req.getTransactionId(), req.getOutTradeNo(), sub_mch_id);
			
			//3.根据是否调用能力平台开关判断使用何种方式进行交易查询。
			if("1".equals(payPropertiesVo.getAbilitySwitch())){//使用能力平台交易查询
				
				rsp=queryWxPayStatusByAbility(scanPayQueryReqData);
				
			}else if("0".equals(payPropertiesVo.getAbilitySwitch())){//不使用能力平台交易查询
				
				rsp=queryWxPayStatusByWxApi(scanPayQueryReqData);
				
			}
		}catch(Exception e){
			rsp.setRspCode("8888");
			rsp.setRspName("查询微信订单异常："+e.getMessage());
		}
		return rsp;
	}


	/**
	 * Builds the same request as queryWXOrderByAbility, but also sends TRANSACTION_ID. Error and
	 * signature failures are handled the same way.
	 */
	private QueryOrderPayStateRspBO queryWxPayStatusByAbility(ScanPayQueryReqData scanPayQueryReqData)
			throws Exception {
		QueryOrderPayStateRspBO rsp=new QueryOrderPayStateRspBO();
		
		/**
		 * 1.查询条件封装成JSON
		 * 2.调用能力平台公共方法获得返回数据
		 * 3.解析返回数据，拿到返回结果
		 * 4.校验返回结果
		 */
		//1.查询条件封装成JSON
		JSONObject body=new JSONObject();
		JSONObject bodyInfo=new JSONObject();
		bodyInfo.put("APP_ID", scanPayQueryReqData.getAppid());
		bodyInfo.put("MCH_ID", scanPayQueryReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID", scanPayQueryReqData.getSub_mch_id());
		bodyInfo.put("NONCE_STR", scanPayQueryReqData.getNonce_str());
		bodyInfo.put("SIGN", scanPayQueryReqData.getSign());
		bodyInfo.put("OUT_TRADE_NO", scanPayQueryReqData.getOut_trade_no());
		bodyInfo.put("TRANSACTION_ID", scanPayQueryReqData.getTransaction_id());
		body.put("ORDER_QUERY_REQ", bodyInfo);
		
		//2.调用能力平台请求方法 获得查询结果
		String resultStr=abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxOrderQueryUrl(), body);
		System.out.println(resultStr);
		
		//3.解析返回数据，拿到返回结果
		ParseInfo parseInfo=ParseAbilityResponse.getRspBodyInfo(resultStr, "ORDER_QUERY_RSP");
		if(!"0000".equals(parseInfo.getRsp_code())){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		}
		
		//验证签名是否正确
		if(!Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), scanPayQueryReqData.getKey())){
			rsp.setRspCode("8888");
			rsp.setRspName("校验查询订单api返回签名失败");
			return rsp;
		}
		
		String trade_state=parseInfo.getJsonInfo().getString("TRADE_STATE");
		String trade_state_desc=parseInfo.getJsonInfo().getString("TRADE_STATE_DESC");
		String transaction_id=parseInfo.getJsonInfo().getString("TRANSACTION_ID");

		// Code 0000 only means the query and signature succeeded. The trade state is passed on
		// raw, without the SUCCESS/PAYING/FAIL mapping, and the caller has to read it.
		rsp.setRspCode("0000");
		rsp.setRspName(trade_state_desc);
		rsp.setTradeState(trade_state);
		rsp.setTransactionId(transaction_id);
		
		return rsp;
	}


	/**
	 * Direct-API variant of the raw-state query. Every reply that comes back gets code 0000, and
	 * exceptions go up to queryWxPayStatus.
	 */
	private QueryOrderPayStateRspBO queryWxPayStatusByWxApi(ScanPayQueryReqData scanPayQueryReqData) throws Exception {
		QueryOrderPayStateRspBO rsp=new QueryOrderPayStateRspBO();
		ScanPayQueryResData scanPayQueryResData=WXPay.requestScanPayQueryService(scanPayQueryReqData);

		String trade_state=scanPayQueryResData.getTrade_state();
		String trade_state_desc=scanPayQueryResData.getTrade_state_desc();
		String transaction_id=scanPayQueryResData.getTransaction_id();
		rsp.setRspCode("0000");
		rsp.setRspName(trade_state_desc);
		rsp.setTradeState(trade_state);
		rsp.setTransactionId(transaction_id);
		return rsp;
	}

}

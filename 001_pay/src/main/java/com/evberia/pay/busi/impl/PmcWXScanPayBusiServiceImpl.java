/*
 * Handles a barcode (micropay) WeChat payment for an existing order. dealWXScanPay validates
 * input, loads the order and inserts a payment transaction whose returned number becomes
 * out_trade_no. It then charges either through the routing platform or directly through WXPay,
 * depending on the ability switch. Both charge paths map WeChat's answer to SUCCESS, FAIL or
 * PAYING, and send unknown-state errors to dealMicroPayExc, which queries the order and reverses
 * it when it is unpaid. A final SUCCESS or FAIL is then written to both the order and the
 * transaction and pushed to the front end through the message queue, while PAYING leaves the
 * records untouched so the front end polls.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.CallBackNoticeService;
import com.evberia.pay.busi.PmcWXScanPayBusiService;
import com.evberia.pay.busi.WXPayOrderQueryService;
import com.evberia.pay.busi.WXReverseOrderBusiService;
import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;
import com.evberia.pay.busi.bo.PmcWXScanPayReqBO;
import com.evberia.pay.busi.bo.PmcWXScanPayRspBO;
import com.evberia.pay.busi.bo.QueryOrderPayStateReqBO;
import com.evberia.pay.busi.bo.QueryOrderPayStateRspBO;
import com.evberia.pay.busi.bo.WXReverseOrderBusiReqBO;
import com.evberia.pay.busi.bo.WXReverseOrderBusiRspBO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.MicroPayReqData;
import com.evberia.pay.wx.model.MicroPayRspData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 
 *	微信扫码支付
 */
public class PmcWXScanPayBusiServiceImpl implements PmcWXScanPayBusiService {
	
	private static final Logger log = LoggerFactory.getLogger(PmcWXScanPayBusiServiceImpl.class);

	/**
	 * Supplies the ability switch that picks the charge path, and the routing platform URL used
	 * for micropay.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	/**
	 * Posts JSON bodies to the payment routing platform; it is used only when the ability switch
	 * is "1".
	 */
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;
	
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	
	/**
	 * Queries WeChat for the order state; it is called only from dealMicroPayExc when the charge
	 * outcome is unknown.
	 */
	@Autowired
	private WXPayOrderQueryService wXPayOrderQueryService;
	
	/**
	 * Reverses an order that such a query finds NOTPAY or PAYERROR, using the certificate taken
	 * from paramMap.
	 */
	@Autowired
	private WXReverseOrderBusiService wXReverseOrderBusiService;
	
	/**
	 * Puts the payment result on the message queue for the front end once the state is final.
	 */
	@Autowired
	private CallBackNoticeService callBackNoticeService;
	
	/**
	 * Returns the charge outcome with payOrderId set to the transaction number created here. It
	 * throws ResourceException for missing input or an unknown order, and NumberFormatException if
	 * orderId or merchantId is not numeric, before any record is written.
	 */
	public PmcWXScanPayRspBO dealWXScanPay(PmcWXScanPayReqBO req) throws Exception{

		//检查参数
		this.checkInputParas(req);
		//根据订单id，从订单信息表中查询除需要的订单信息
		PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(req.getOrderId()));
		// Stopping here means no transaction row is created for an order that does not exist.
		if(orderInfo == null){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "微信条码支付业务服务根据订单id【ORDER_ID="+req.getOrderId()+"】查询不到订单信息！");
		}
		//根据商户id和订单id，插入本次支付流水
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
		orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());//业务id待确定
		orderPayTransAtomReq.setMerchantId(Long.parseLong(req.getMerchantId()));
		orderPayTransAtomReq.setPayMethod(Long.parseLong("10"));
		// The new transaction starts in status A00 and moves to A10 or A20 only when a final
		// result comes back below.
		orderPayTransAtomReq.setOrderStatus("A00");
		orderPayTransAtomReq.setPayFee(req.getTotalFee().multiply(new BigDecimal("10000")).longValue());//待确定是否*100
		// The returned transaction number is the out_trade_no sent to WeChat. It is also the key
		// later used to update this row and to query or reverse the charge.
		String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
		
		//向微信发起请求支付请求，将交易id=outTradeNo传给微信，微信athCode和paramMap中获取
		String appid = (String)req.getParamMap().get("appid");
		String mchid = (String)req.getParamMap().get("mchid");
		String key = (String)req.getParamMap().get("signkey");
		String sub_mch_id = (String)req.getParamMap().get("subMchId");//子商户号
		String device_info = "";
		String spbill_create_ip = orderInfo.getCreateIpAddress();
		String body = orderInfo.getDetailName();
		// WeChat's total_fee is in fen, so 12.34 becomes 1234; intValue drops any fraction of a
		// fen, so 12.345 also becomes 1234.
		int totalFee = req.getTotalFee().multiply(new BigDecimal("100")).intValue();
		String scene_info = "";
		String auth_code = req.getAuthCode();
		MicroPayReqData microPayReqData = new MicroPayReqData(appid, mchid, key,
				device_info, body, outTradeNo, totalFee, 
				spbill_create_ip, scene_info, auth_code,sub_mch_id);
		
		//json报文中，total_fee单位应该为分
		PmcWXScanPayRspBO rsp = new PmcWXScanPayRspBO();
		// The switch is compared as a string, and only "1" and "0" choose a charge path; any other
		// value leaves rsp as a new, empty response.
		if("1".equals(payPropertiesVo.getAbilitySwitch())){//支付路由平台的开关：1代表开启，0代表不开启
			rsp = micropayByAbility(req,microPayReqData);
		}else if("0".equals(payPropertiesVo.getAbilitySwitch())){
			rsp = micropayByWxApi(req,microPayReqData);
		}
		//成功或失败时插入或者更新交易表，成功时支付平台流水号插进去
		PorderPayTransAtomReqBo transUpdateInfo = new PorderPayTransAtomReqBo();
		PorderPo updateOrderPo = new PorderPo();
		Long orderId = Long.valueOf(req.getOrderId());
		transUpdateInfo.setPayOrderId(outTradeNo);
		updateOrderPo.setOrderId(Long.valueOf(req.getOrderId()));
		// The trade time is stamped from the server clock when the result is recorded here.
		transUpdateInfo.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		// WeChat's transaction_id is saved as the notify transaction id only on success.
		if("SUCCESS".equals(rsp.getPayStatus())){
			transUpdateInfo.setPayNotifyTransId(rsp.getTransaction_id());
			transUpdateInfo.setOrderId(orderId);
			transUpdateInfo.setOrderStatus("A10");
			//如果支付成功，需要写入交易表
			updateOrderPo.setOrderStatus("A10");
		}else if("FAIL".equals(rsp.getPayStatus())){
			transUpdateInfo.setOrderStatus("A20");
			transUpdateInfo.setOrderId(orderId);
			updateOrderPo.setOrderStatus("A20");
		}
		// PAYING (the user is still confirming) skips both updates and the queue message, leaving
		// the transaction at A00 for the front end to poll.
		if(!"PAYING".equals(rsp.getPayStatus())){
			payOrderAtomService.update(updateOrderPo);
			porderPayTransAtomService.updateOrderPayTransByPayOrderId(transUpdateInfo);
			//如果微信返回的支付状态不是支付中，立马调用向前台putmq的服务;否则前台轮询
			CallBackNoticeReqBo callBackNoticeReqBo = new CallBackNoticeReqBo();
			callBackNoticeReqBo.setOrderId(orderId);
			CallBackNoticeRspBo callBackNoticeRspBo = callBackNoticeService.dealPayPutMq(callBackNoticeReqBo);
			if("0000".equals(callBackNoticeRspBo.getRspCode())){
				log.info(orderId+"发送消息队列成功");
			}
		}
		
		// Setting payOrderId here means every path returns the transaction number, including paths
		// whose charge method did not set it.
		rsp.setPayOrderId(outTradeNo);
		return rsp;
	}
	
	/**
	 * Spring's StringUtils.isEmpty treats null and "" as empty, so each check rejects a missing
	 * value. The certificate name and password are required up front, although only the reversal
	 * path in dealMicroPayExc reads them.
	 */
	private void checkInputParas(PmcWXScanPayReqBO req){
		if(StringUtils.isEmpty(req.getOrderId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参订单编号【orderId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getMerchantId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参订单编号【merchantId】不能为空！");
		}
		if(StringUtils.isEmpty(req.getTotalFee())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参支付金额【totalFee】不能为空！");
		}
		if(StringUtils.isEmpty(req.getAuthCode())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参微信条码串【authCode】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参参数MAP【paramMap】不能为空！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("appid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参参数MAP中没有应用id【appid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("mchid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参参数MAP没有商户号【mchid】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("signkey"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参参数MAP中没有签名密钥【sign_key】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("certname"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参参数MAP没有证书路径【cert_path】！");
		}
		if(StringUtils.isEmpty(req.getParamMap().get("certpassword"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信条码支付业务服务入参参数MAP中没有证书密码【cert_password】！");
		}
		
	}
	
	/**
	 * Charges directly through WXPay. A return_code other than SUCCESS means the call itself
	 * failed and is reported as FAIL; once it is SUCCESS, result_code and err_code decide the
	 * business outcome.
	 */
	private PmcWXScanPayRspBO micropayByWxApi(PmcWXScanPayReqBO req,MicroPayReqData microPayReqData) throws Exception{
		
		PmcWXScanPayRspBO rsp = new PmcWXScanPayRspBO();
		rsp.setPayOrderId(microPayReqData.getOut_trade_no());
		//直连微信接口调用刷卡支付
		MicroPayRspData microPayRspData = WXPay.requestMicroPayService(microPayReqData);
		// A missing response or a missing return_code is thrown as an error, so the caller writes
		// no final status and the transaction stays A00.
		if(microPayRspData==null || microPayRspData.getReturn_code()==null){
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","微信条码支付获取不到微信返回信息！");
		}
		if(!"SUCCESS".equals(microPayRspData.getReturn_code())){
			// rspCode 0000 here means the service answered, not that the payment succeeded;
			// payStatus carries the outcome.
			rsp.setRspCode("0000");
			rsp.setRspName(microPayRspData.getReturn_msg());
			rsp.setPayStatus("FAIL");
			return rsp;
		}
		if("SUCCESS".equals(microPayRspData.getResult_code())){
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setPayStatus("SUCCESS");
			rsp.setTransaction_id(microPayRspData.getTransaction_id());
			return rsp;
		}else{//当微信返回业务失败，按错误码处理
			String err_code = microPayRspData.getErr_code();
			String err_code_des = microPayRspData.getErr_code_des();
			//系统错误、银行系统异常需要调查询
			if("USERPAYING".equals(err_code)){//需要输入密码
				rsp.setRspCode("0000");
				rsp.setRspName(err_code_des);
				rsp.setPayStatus("PAYING");
				return rsp;
			}else if("SYSTEMERROR".equals(err_code) || "BANKERROR".equals(err_code)){//订单状态未知
				//重调查询接口
				rsp = dealMicroPayExc(req,microPayReqData);
				return rsp;	
			}else{//其他错误码
				rsp.setRspCode("0000");
				rsp.setRspName(err_code_des);
				rsp.setPayStatus("FAIL");
				return rsp;
			}
		}
	}
	/**
	 * Charges through the routing platform. It sends a MICROPAY_REQ object with upper-case keys
	 * built from the already signed request data (nonce and sign come from microPayReqData), and
	 * reads the MICROPAY_RSP object back.
	 */
	private PmcWXScanPayRspBO micropayByAbility(PmcWXScanPayReqBO req,MicroPayReqData microPayReqData) throws Exception{
		PmcWXScanPayRspBO rsp = new PmcWXScanPayRspBO();
		JSONObject body = new JSONObject();
		JSONObject bodyInfo = new JSONObject();
		bodyInfo.put("APP_ID", microPayReqData.getAppid());
		bodyInfo.put("MCH_ID", microPayReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID", microPayReqData.getSub_mch_id());
		bodyInfo.put("NONCE_STR", microPayReqData.getNonce_str());
		bodyInfo.put("SIGN", microPayReqData.getSign());
		bodyInfo.put("BODY", microPayReqData.getBody());
		bodyInfo.put("OUT_TRADE_NO", microPayReqData.getOut_trade_no());
		// TOTAL_FEE is the fen value sent as a string, for example "1234" for 12.34.
		bodyInfo.put("TOTAL_FEE", String.valueOf(microPayReqData.getTotal_fee()));//下游金额为分
		bodyInfo.put("SPBILL_CREATE_IP", microPayReqData.getSpbill_create_ip());
		bodyInfo.put("AUTH_CODE", microPayReqData.getAuth_code());
		
		body.put("MICROPAY_REQ",bodyInfo);
		
		String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxMicropayUrl(), body);
		
		System.out.println(resultStr);
		ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr, "MICROPAY_RSP");
		
		JSONObject bodyJosonInfo = parseInfo.getJsonInfo();
		// When there is no MICROPAY_RSP body, the result is FAIL with the platform's own code and
		// message, without querying WeChat.
		if(bodyJosonInfo==null){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			rsp.setPayStatus("FAIL");
			return rsp;
		}
		String err_code = bodyJosonInfo.getString("ERR_CODE");
		String err_code_des = bodyJosonInfo.getString("ERR_CODE_DES");
		String transaction_id = "";
		// Success needs both platform code 0000 and no ERR_CODE; the response signature is then
		// checked with the request key before the transaction id is accepted.
		if("0000".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)){
			//校验返回签名
			boolean check = Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), microPayReqData.getKey());
			if(!check){
				rsp.setRspCode("8888");
				rsp.setRspName("校验查询订单api返回签名失败");
				rsp.setPayStatus("FAIL");
				return rsp;
			}
			transaction_id = bodyJosonInfo.getString("TRANSACTION_ID");
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setPayStatus("SUCCESS");
			rsp.setTransaction_id(transaction_id);
			return rsp;
		}else if("8888".equals(parseInfo.getRsp_code()) && StringUtils.isEmpty(err_code)){//该返回错误码没有返回ERR_CODE字段
			//失败，并且不用查询订单
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			rsp.setPayStatus("FAIL");
			return rsp;
		}else{
			// The remaining cases are decided by ERR_CODE as on the direct path; an empty ERR_CODE
			// with any other platform code reaches the last branch and becomes FAIL.
			if("USERPAYING".equals(err_code)){//需要输入密码
				rsp.setRspCode("0000");
				rsp.setRspName(err_code_des);
				rsp.setPayStatus("PAYING");
				return rsp;
			}else if("SYSTEMERROR".equals(err_code) || "BANKERROR".equals(err_code)){//订单状态未知
				//重调查询接口
				rsp = dealMicroPayExc(req,microPayReqData);
				return rsp;	
			}else{//其他错误码
				//失败并提示输入错误
				rsp.setRspCode("0000");
				rsp.setRspName(err_code_des);
				rsp.setPayStatus("FAIL");
				return rsp;
			}
		}
		
		
	}
	
	//避免重复调查询接口写的方法
	private PmcWXScanPayRspBO dealMicroPayExc(PmcWXScanPayReqBO req,MicroPayReqData microPayReqData) throws Exception{
		// Resolves an unknown charge state by querying the order by out_trade_no. SUCCESS and
		// USERPAYING map to SUCCESS and PAYING, NOTPAY or PAYERROR trigger a reversal, and every
		// other state is FAIL; the caller records whatever final status comes back.
		PmcWXScanPayRspBO rsp = new PmcWXScanPayRspBO();
		QueryOrderPayStateReqBO queryOrderPayStateReq = new QueryOrderPayStateReqBO();
		queryOrderPayStateReq.setAppid(microPayReqData.getAppid());
		queryOrderPayStateReq.setMchid(microPayReqData.getMch_id());
		queryOrderPayStateReq.setSubMchId(microPayReqData.getSub_mch_id());
		queryOrderPayStateReq.setKey(microPayReqData.getKey());
		queryOrderPayStateReq.setOutTradeNo(microPayReqData.getOut_trade_no());
		//调微信查询接口，传入订单id
		QueryOrderPayStateRspBO queryOrderPayStateRsp = wXPayOrderQueryService.queryWxPayStatus(queryOrderPayStateReq);
		
		//根据支付结果不同，返回终态结果或重调查询api
		if("8888".equals(queryOrderPayStateRsp.getRspCode())){
			rsp.setRspCode("0000");
			rsp.setRspName(queryOrderPayStateRsp.getRspName());
			rsp.setPayStatus("FAIL");
			return rsp;
		}
		String trade_state = queryOrderPayStateRsp.getTradeState();
		String trade_state_desc = queryOrderPayStateRsp.getRspName();
		if("SUCCESS".equals(trade_state)){
			rsp.setRspCode("0000");
			rsp.setRspName("成功");
			rsp.setPayStatus("SUCCESS");
			rsp.setTransaction_id(queryOrderPayStateRsp.getTransactionId());
			return rsp;
		}else if("USERPAYING".equals(trade_state)){
			rsp.setRspCode("0000");
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("PAYING");
			return rsp;
		}else if("NOTPAY".equals(trade_state)||"PAYERROR".equals(trade_state)){
			String cert_path = (String)req.getParamMap().get("certname");
			String cert_password = (String)req.getParamMap().get("certpassword");
			
			WXReverseOrderBusiReqBO wXReverseOrderBusiReq = new WXReverseOrderBusiReqBO();
			wXReverseOrderBusiReq.setAppId(microPayReqData.getAppid());
			wXReverseOrderBusiReq.setMchId(microPayReqData.getMch_id());
			wXReverseOrderBusiReq.setSub_mch_id(microPayReqData.getSub_mch_id());
			wXReverseOrderBusiReq.setKey(microPayReqData.getKey());
			wXReverseOrderBusiReq.setTransactionId(queryOrderPayStateRsp.getTransactionId());
			wXReverseOrderBusiReq.setOutTradeNo(microPayReqData.getOut_trade_no());
			wXReverseOrderBusiReq.setCertPath(cert_path);
			wXReverseOrderBusiReq.setCertPassword(cert_password);
			WXReverseOrderBusiRspBO wXReverseOrderBusiRsp =  wXReverseOrderBusiService.dealReverseOrder(wXReverseOrderBusiReq);
			//根据调服务result到底是成功或是失败，需要重试或者撤单成功的结果
			if("8888".equals(wXReverseOrderBusiRsp.getRspCode())){
				rsp.setRspCode("8888");
				rsp.setRspName(wXReverseOrderBusiRsp.getRspName());
				rsp.setPayStatus("FAIL");
				return rsp;
			}
			rsp.setRspCode("0000");
			rsp.setRspName("支付异常，已撤单");
			rsp.setPayStatus("FAIL");
			return rsp;
			
		}else{//包括PAYFAIL、REFUND、REVOKED
			//暂定错误信息为查询到的失败信息
			rsp.setRspCode("0000");
			rsp.setRspName(trade_state_desc);
			rsp.setPayStatus("FAIL");
			return rsp;
		}
	}
}

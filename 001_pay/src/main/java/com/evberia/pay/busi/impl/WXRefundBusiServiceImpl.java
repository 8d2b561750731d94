/*
 * Processes a WeChat refund request. It validates the request, loads the merchant's payment
 * parameters for the given pay method, converts the amounts to integer cents, and sends the refund
 * either through a gateway platform or directly through the WXPay SDK, depending on a configured
 * switch. Both routes return a WXRefundRspBo whose code and refund status decide the stored
 * outcome. Once the call returns or fails, the order row and the refund transaction row are
 * updated to B10 on success or B20 on failure, and the request's refund id and pay method are
 * echoed on the response.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderRefundTransAtomService;
import com.evberia.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.evberia.pay.busi.QueryCashierInfoPayParaAttrService;
import com.evberia.pay.busi.WXRefundBusiService;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import com.evberia.pay.busi.bo.PorderRefundTransReqBo;
import com.evberia.pay.busi.bo.QueryCashierInfoPayParaAttrReqBo;
import com.evberia.pay.busi.bo.WXRefundReqBo;
import com.evberia.pay.busi.bo.WXRefundRspBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierInfoPayParaAttrRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.RefundReqData;
import com.evberia.pay.wx.model.RefundResData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class WXRefundBusiServiceImpl implements WXRefundBusiService{

	private static final Logger log = LoggerFactory.getLogger(WXRefundBusiServiceImpl.class);

	/**
	 * Supplies the abilitySwitch that picks the refund route and the gateway refund URL used by
	 * refundByAbility.
	 */
	@Autowired
	private PayPropertiesVo payPropertiesVo;



	/**
	 * Posts a JSON body to a gateway URL and returns the raw response string; only refundByAbility
	 * uses it.
	 */
	@Autowired
	private AbilityToPayPlatformService abilityToPayPlatformService;

	@Autowired
	private QueryCashierInfoPayParaAttrService queryCashierInfoPayParaAttrService;

	@Autowired
	private PayOrderAtomService payOrderAtomService;


	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;
	/**
	 * A refund failure never leaves this method as an exception: any exception from validation,
	 * the parameter lookup or the remote call becomes rspCode 8888 carrying the exception text, so
	 * the status updates below still run. Exceptions raised by the persistence steps after the try
	 * block do propagate.
	 */
	@Override
	public WXRefundRspBo dealWxRefund(WXRefundReqBo req) throws Exception {
		WXRefundRspBo rsp = new WXRefundRspBo();

		try{
		    //入参校验
			checkInputParas(req);
		    //查询支付参数配置
			QueryCashierInfoPayParaAttrReqBo paraReq = new QueryCashierInfoPayParaAttrReqBo();
			paraReq.setMerchantId(String.valueOf(req.getMerchantId()));
			paraReq.setPayMethod(req.getPayMethod());
		    QueryCashierInfoPayParaAttrRspBo paraInfo = 	queryCashierInfoPayParaAttrService.queryPayParaAttr(paraReq);
		    // The lookup succeeds only with rspCode "0000" and a non-empty attribute list;
		    // otherwise it throws, which the catch turns into 8888 and so a B20 status.
		    if(paraInfo==null || !("0000".equals(paraInfo.getRspCode()))){
				throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR","退款组合服务根据商户号【"+req.getMerchantId()+"】查询支付参数配置失败！");
			}else{
		    	if(paraInfo.getInfoPayParaAttrList()==null || paraInfo.getInfoPayParaAttrList().size()<1){
		    		throw new ResourceException("RSP_CODE_INTFCE_SERVICE_ERROR","退款组合服务根据商户号【"+req.getMerchantId()+"】查询无支付参数配置！");
				}
			}

		    // Attribute codes missing from the configuration come back as null, so a missing
		    // subMchId, for example, is passed on as null.
		    Map<String,Object> paramMap = getParamMap(paraInfo);

			String appid = (String)paramMap.get("appid");
			String mchid = (String)paramMap.get("mchid");
			String key = (String)paramMap.get("signkey");
			String cert_path = (String)paramMap.get("certname");
			String cert_password = (String)paramMap.get("certpassword");
			String sub_mch_id = (String)paramMap.get("subMchId");

			// Amounts arrive as BigDecimal and are sent multiplied by 100; intValue drops any
			// fraction, so 12.34 becomes 1234 and 12.345 also becomes 1234.
			int totalFee = req.getTotalFee().multiply(new BigDecimal("100")).intValue();
			int refundFee = req.getRefundFee().multiply(new BigDecimal("100")).intValue();

	         // The sign key is stored in the request data so that refundByAbility can later read
	         // it back through getKey to verify the gateway's signature.
	         RefundReqData refundReqData = new RefundReqData(appid, mchid, key, req.getTransactionId(),req.getOutTradeNo(), "", req.getOutRefundNo(), totalFee, refundFee, "", "", sub_mch_id);
	         // If abilitySwitch is neither "1" nor "0", no refund call is made and rsp has no code
	         // or status, so neither status branch below matches and the order is updated without
	         // a status.
	         if("1".equals(payPropertiesVo.getAbilitySwitch())){//走能力平台
	        	  rsp = refundByAbility(refundReqData);
	         }else if("0".equals(payPropertiesVo.getAbilitySwitch())){//不走能力平台则走SDK直连
	        	  rsp = refundByWxApi(refundReqData,cert_path,cert_password);
			 }
	         // The trade time is stamped whenever no exception occurred, even when the remote side
	         // reported a failed refund.
	         rsp.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));

		}catch (Exception e){
			rsp.setRspCode("8888");
			rsp.setRspName("退款业务服务异常："+e);
			rsp.setMsg("退款业务服务异常："+e);
		}
		//更新订单的状态
		PorderPo orderNew = new PorderPo();
		orderNew.setOrderId(req.getRefundId());
		//更新退款交易流水表
		PorderRefundTransAtomReqBo   porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
		//10为交易成功  20 为交易失败
		if(("00000".equals(rsp.getRspCode()) || "0000".equals(rsp.getRspCode())) &&  "SUCCESS".equals(rsp.getRefundStatus())){
			//成功
			orderNew.setOrderStatus("B10");
			orderNew.setTradeTime(rsp.getTradeTime());

			porderRefundTransAtomReqBo.setOrderStatus("B10");
			porderRefundTransAtomReqBo.setTradeTime(rsp.getTradeTime());
			porderRefundTransAtomReqBo.setPayNotifyTransId(rsp.getRefundId());
		}else if("8888".equals(rsp.getRspCode()) || "FAIL".equals(rsp.getRefundStatus())){
			//失败
			orderNew.setOrderStatus("B20");
			porderRefundTransAtomReqBo.setOrderStatus("B20");
			porderRefundTransAtomReqBo.setPayMsg(rsp.getMsg() != null ? rsp.getMsg() : rsp.getRspName());
			porderRefundTransAtomReqBo.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		}

		payOrderAtomService.update(orderNew);
		// The refund transaction row is located by the merchant refund number, while the order id
		// goes in as data.
		porderRefundTransAtomReqBo.setRefundOrderId(req.getOutRefundNo());
		porderRefundTransAtomReqBo.setOrderId(req.getRefundId());
		PorderRefundTransReqBo  porderRefundTransReqBo = new PorderRefundTransReqBo();
		BeanUtils.copyProperties(porderRefundTransReqBo,porderRefundTransAtomReqBo);
		// A zero update count is only logged; the response sent back to the caller stays as it is.
		int count = porderRefundTransAtomService.updateOrderRefundTransByRefundOrderId(porderRefundTransAtomReqBo);
		if(count==0){
			log.info("更新退款数据失败");
		}
		// Replaces any refund id taken from the WeChat or gateway response with the request's own
		// refundId; the remote refund id reaches only the transaction row, as payNotifyTransId.
		rsp.setRefundId(String.valueOf(req.getRefundId()));
		rsp.setPayMethod(req.getPayMethod());
		return rsp;
	}

	/**
	 * Throws ResourceException with RSP_CODE_PARA_NOT_NULL on the first missing field.
	 * StringUtils.isEmpty treats null or an empty string as empty, so for the BigDecimal amounts
	 * it only catches null. At least one of outTradeNo and transactionId must be present.
	 */
	private void checkInputParas(WXRefundReqBo req ){
		if(StringUtils.isEmpty(req)){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参不能为空！");
		}
		if(StringUtils.isEmpty(req.getOutTradeNo()) && StringUtils.isEmpty(req.getTransactionId())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参微信订单号【transactionId】和商户订单号【outTradeNo】不能同时为空，两者必选其一！");
		}
		if(StringUtils.isEmpty(req.getOutRefundNo())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参商户退款单号【outRefundNo】不能为空！");
		}
		if(StringUtils.isEmpty(req.getTotalFee())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","微信退款业务服务入参订单总金额【totalFee】不能为空！");
		}
		if(StringUtils.isEmpty(req.getRefundFee())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","微信条码支付业务服务入参申请退款金额【refundFee】不能为空！");
		}
	}
	/**
	 * SDK直连微信退款
	 * @param refundReqData
	 * @param cert_path
	 * @param cert_password
	 * @return
	 * @throws Exception
	 */
	private WXRefundRspBo refundByWxApi(RefundReqData refundReqData,String cert_path,String cert_password) throws  Exception{
		// The certificate name and password from the merchant configuration are handed to the SDK
		// together with the request.
		RefundResData refundResData = WXPay.requestRefundService(refundReqData,cert_path,cert_password);
		WXRefundRspBo rsp = new WXRefundRspBo();
		// A return_code other than SUCCESS means the call itself failed, and return_msg is
		// reported. Otherwise only result_code SUCCESS with an empty err_code counts as a refund;
		// any other business result reports err_code_des.
		if(!("SUCCESS".equals(refundResData.getReturn_code()))){
			String return_msg = refundResData.getReturn_msg();
			rsp.setRspCode("8888");
			rsp.setRefundStatus("FAIL");
			rsp.setRspName(return_msg);
			rsp.setMsg(return_msg);
			return rsp;
		}else{
			if("SUCCESS".equals(refundResData.getResult_code()) && StringUtils.isEmpty(refundResData.getErr_code())){
				rsp.setRspCode("0000");
				rsp.setRspName("成功");
				rsp.setRefundId(refundResData.getRefund_id());
				rsp.setRefundStatus("SUCCESS");
				return rsp;
			}else{
				String err_code_des = refundResData.getErr_code_des();
				rsp.setRspCode("8888");
				rsp.setRefundStatus("FAIL");
				rsp.setRspName(err_code_des);
				rsp.setMsg(err_code_des);
				return rsp;
			}
		}
	}
	/**
	 * 能力平台方式
	 * @param refundReqData
	 * @return
	 * @throws Exception
	 */
	private WXRefundRspBo  refundByAbility(RefundReqData refundReqData) throws  Exception{
		WXRefundRspBo rsp = new  WXRefundRspBo();
		// The fields go under REFUND_REQ with upper-case names, nonce and sign are copied as
		// already set on RefundReqData, and the fees are sent as strings of the cent amounts, for
		// example "1234".
		JSONObject body = new JSONObject();
		JSONObject  bodyInfo = new JSONObject();
		bodyInfo.put("APP_ID", refundReqData.getAppid());
		bodyInfo.put("MCH_ID", refundReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID", refundReqData.getSub_mch_id());
		bodyInfo.put("NONCE_STR", refundReqData.getNonce_str());
		bodyInfo.put("SIGN", refundReqData.getSign());
		bodyInfo.put("TRANSACTION_ID", refundReqData.getTransaction_id());
		bodyInfo.put("OUT_TRADE_NO", refundReqData.getOut_trade_no());
		bodyInfo.put("OUT_REFUND_NO", refundReqData.getOut_refund_no());
		bodyInfo.put("TOTAL_FEE", String.valueOf(refundReqData.getTotal_fee()));
		bodyInfo.put("REFUND_FEE", String.valueOf(refundReqData.getRefund_fee()));
		body.put("REFUND_REQ",bodyInfo);

		String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxRefundUrl(),body);
		System.out.println(resultStr);
		// Splits the gateway reply into its response code, message and the JSON found under
		// REFUND_RSP.
		ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr,"REFUND_RSP");
		//解析能力平台【验签】
		if ("0000".equals(parseInfo.getRsp_code()) && !(Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), refundReqData.getKey()))) {
			rsp.setRspCode("8888");
			rsp.setRspName("校验查询订单api返回签名失败");
			rsp.setMsg("签名校验失败");
			return rsp;
		}
		rsp.setRspCode(parseInfo.getRsp_code());
		rsp.setRspName(parseInfo.getRsp_msg());
		rsp.setRefundId(parseInfo.getJsonInfo().getString("REFUND_ID"));
		// Refund status depends only on the gateway code: "0000" gives SUCCESS and anything else
		// gives FAIL, which the caller maps to B10 or B20.
		rsp.setRefundStatus("0000".equals(parseInfo.getRsp_code()) ? "SUCCESS" : "FAIL");
		return rsp;
	}
	/**
	 * Copies the six known attribute codes into a map keyed by the same code and ignores all other
	 * codes; if a code appears twice, the later value wins.
	 */
	private Map<String,Object> getParamMap(QueryCashierInfoPayParaAttrRspBo paraInfo){
		Map<String,Object> paramMap = new HashMap<String,Object>();
		List<PayParaInfoAttrBo> payParaAttrList = paraInfo.getInfoPayParaAttrList();
		for(PayParaInfoAttrBo para : payParaAttrList){
			if("appid".equals(para.getAttrCode())){
				paramMap.put("appid",para.getAttrValue());
			}else if("mchid".equals(para.getAttrCode())) {
				paramMap.put("mchid",para.getAttrValue());
			}else if("signkey".equals(para.getAttrCode())) {
				paramMap.put("signkey",para.getAttrValue());
			}else if("certname".equals(para.getAttrCode())) {
				paramMap.put("certname",para.getAttrValue());
			}else if("certpassword".equals(para.getAttrCode())) {
				paramMap.put("certpassword",para.getAttrValue());
			}else if("subMchId".equals(para.getAttrCode())) {
				paramMap.put("subMchId",para.getAttrValue());
			}
		}
		return paramMap;
	}

}

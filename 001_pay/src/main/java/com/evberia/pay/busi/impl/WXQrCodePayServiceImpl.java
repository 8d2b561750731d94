/*
 * Creates a WeChat Pay NATIVE (QR code) order for an existing order record and returns the code
 * URL with its remaining validity. createWxQrCodePay validates the inputs, loads the order,
 * records a payment transaction whose returned number becomes out_trade_no, builds one
 * UnifiedOrderReqData and hands it to one of two private senders chosen by the abilitySwitch
 * property. A switch value of "1" sends the order through the ability platform as JSON, and "0"
 * calls WXPay directly. The same switch also picks the notify URL, so the notify URL and the
 * sending path always match. Any exception along the way becomes response code 8888 instead of
 * propagating.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSONObject;
import com.evberia.pay.atom.AbilityToPayPlatformService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.busi.WXQrCodePayService;
import com.evberia.pay.busi.bo.UnifiedOrderRspBO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.vo.PayPropertiesVo;
import com.evberia.pay.wx.common.ParseAbilityResponse;
import com.evberia.pay.wx.common.ParseInfo;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.model.UnifiedOrderReqData;
import com.evberia.pay.wx.model.UnifiedOrderResData;
import com.evberia.pay.wxpay.WXPay;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class WXQrCodePayServiceImpl implements WXQrCodePayService{
	/**
	 * Unlike the other dependencies this is not autowired: it must be set through
	 * setAbilityToPayPlatformService, and it is used only on the ability-platform path (switch
	 * "1").
	 */
	private AbilityToPayPlatformService abilityToPayPlatformService;
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PorderPayTransAtomService  porderPayTransAtomService;
	
	public AbilityToPayPlatformService getAbilityToPayPlatformService() {
		return abilityToPayPlatformService;
	}
	public void setAbilityToPayPlatformService(AbilityToPayPlatformService abilityToPayPlatformService) {
		this.abilityToPayPlatformService = abilityToPayPlatformService;
	}
	
	/**
	 * The response code is "0000" on success, "8888" on a local failure, or whatever code the
	 * ability platform returned. If abilitySwitch is neither "1" nor "0", no sender runs and the
	 * notify URL stays empty. The returned object then carries only the payment number and the
	 * effective seconds, with no code set.
	 */
	@Override
	public UnifiedOrderRspBO createWxQrCodePay(String orderId, String merchantId, BigDecimal totalFee,
			Map<String, Object> paramMap) throws Exception {
		UnifiedOrderRspBO rsp = new UnifiedOrderRspBO();
		try{
			//入参校验
			checkInputParas(orderId, merchantId, totalFee, paramMap);
			
			//从订单表中获取订单信息
			PorderPo orderInfo = payOrderAtomService.queryPorderInfo(Long.valueOf(orderId));
			if(orderInfo == null){
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "微信扫码支付业务服务根据订单id【ORDER_ID="+orderId+"】查询不到订单信息！");
			}
			
			//调用原子服务 生成交易流水
			PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
			orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
			orderPayTransAtomReq.setBusiId(orderInfo.getBusiId());
			// Long.parseLong on a non-numeric merchantId throws NumberFormatException, which the
			// catch below turns into code 8888; the same applies to orderId in Long.valueOf above.
			orderPayTransAtomReq.setMerchantId(Long.parseLong(merchantId));
			orderPayTransAtomReq.setPayMethod(Long.parseLong("11"));
			orderPayTransAtomReq.setOrderStatus("A00");
			// Stored in ten-thousandths of a yuan; longValue drops any remaining fraction, so
			// 12.34 becomes 123400.
			orderPayTransAtomReq.setPayFee(totalFee.multiply(new BigDecimal("10000")).longValue());//单位：万分之一元
			String outTradeNo = porderPayTransAtomService.createOrderPayTrans(orderPayTransAtomReq);
			
			//微信接口参数
			String appid = (String)paramMap.get("appid");
			String mchid = (String)paramMap.get("mchid");
			String key = (String)paramMap.get("signkey");
			String trade_type = "NATIVE";
			
			//支付结果通知地址
			String notifyUrl = "";
			if("1".equals(payPropertiesVo.getAbilitySwitch())){
				notifyUrl = payPropertiesVo.getAbilityPayResultNotifyUrl();
			}else if("0".equals(payPropertiesVo.getAbilitySwitch())){
				notifyUrl = payPropertiesVo.getWxPayResultNotifyUrl();
			}
			String sub_mch_id = (String)paramMap.get("subMchId");
			String device_info = "";
			String spbill_create_ip = orderInfo.getCreateIpAddress();//用户终端IP
			String product_id = "";
			String openid = "";
			String body = orderInfo.getDetailName();
			// total_fee is sent in hundredths of a yuan, and intValue truncates rather than
			// rounds, so 12.345 becomes 1234.
			int total_Fee = totalFee.multiply(new BigDecimal("100")).intValue();
			int expireTime = 3;
			//构建统一下单接口请求对象
			UnifiedOrderReqData unifiedOrderReqData = new UnifiedOrderReqData(appid, mchid, key, device_info, body, outTradeNo, 
					total_Fee, spbill_create_ip, product_id, expireTime, trade_type, openid, notifyUrl, "", "", sub_mch_id);
			//调用统一支付接口（能力平台转接 或 直接调用微信统一下单api）
			if("1".equals(payPropertiesVo.getAbilitySwitch())){
				rsp = qrCodePayByAbility(unifiedOrderReqData);
			}else if("0".equals(payPropertiesVo.getAbilitySwitch())){//调用本系统转调微信接口
				rsp = qrCodePayByWxApi(unifiedOrderReqData);
			}
			// Set after either sender runs, so the caller gets the transaction number even when
			// the sender reported a failure code.
			rsp.setPayOrderId(outTradeNo);//平台生成的支付流水号
			
			//设置二维码有效期
			Date now = new Date();   //当前时间
			String time_expire = unifiedOrderReqData.getTime_expire();//yyyyMMddHHmmss
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");   
			Date date_expire=sdf.parse(time_expire);   
			// Remaining validity in whole seconds from now to time_expire; for example, a
			// time_expire 180 seconds ahead yields "180". A missing or malformed time_expire makes
			// the parse throw, which ends in code 8888.
			long seconds = (date_expire.getTime() - now.getTime())/1000;
			String effectiveSeconds = String.valueOf(seconds);
			rsp.setEffectiveSeconds(effectiveSeconds);
			
		}catch(Exception e){
			// Only the code and message are overwritten, so a partly filled response, for example
			// one that already has payOrderId, is returned alongside 8888.
			rsp.setRspCode("8888");
			rsp.setRspName("统一支付异常："+e.getMessage());
		}
		return rsp;
	}
	

	private void checkInputParas(String orderId, String merchantId, BigDecimal totalFee,
			Map<String, Object> paramMap) {
		if(StringUtils.isEmpty(orderId)){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信扫码支付入参订单编号【orderId】不能为空！");
		}
		if(StringUtils.isEmpty(merchantId)){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信扫码支付入参订单编号【merchantId】不能为空！");
		}
		if(StringUtils.isEmpty(totalFee)){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信扫码支付入参支付金额【totalFee】不能为空！");
		}
		// Spring's StringUtils.isEmpty(Object) is true only for null or "". An empty map therefore
		// passes here and is rejected by the appid check next, and a BigDecimal fee fails only
		// when it is null.
		if(StringUtils.isEmpty(paramMap)){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信扫码支付入参参数MAP【paramMap】不能为空！");
		}
		if(StringUtils.isEmpty(paramMap.get("appid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信扫码支付入参参数MAP中没有应用id【appid】！");
		}
		if(StringUtils.isEmpty(paramMap.get("mchid"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信扫码支付入参参数MAP没有商户号【mchid】！");
		}
		if(StringUtils.isEmpty(paramMap.get("signkey"))){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "微信扫码支付入参参数MAP中没有签名密钥【sign_key】！");
		}
	}


	/**
	 * 能力平台统一下单接口
	 * @param unifiedOrderReqData
	 * @return
	 * @throws Exception
	 */
	private UnifiedOrderRspBO qrCodePayByAbility(UnifiedOrderReqData unifiedOrderReqData) throws Exception {
		// Wraps the request fields in a UNIFIED_ORDER_REQ JSON object, posts it to the configured
		// ability URL and unpacks UNIFIED_ORDER_RSP from the reply. A platform code other than
		// "0000" is passed through unchanged with its message. Otherwise the returned fields must
		// pass a signature check with the request's signing key before CODE_URL is taken as the QR
		// code.
		UnifiedOrderRspBO rsp = new UnifiedOrderRspBO();
		
		JSONObject body = new JSONObject();
		JSONObject bodyInfo = new JSONObject();
		JSONObject jsonInfo = new JSONObject();
		//赋值参数 根据<微信支付>接口协议报文
		bodyInfo.put("APP_ID", unifiedOrderReqData.getAppid());
		bodyInfo.put("MCH_ID", unifiedOrderReqData.getMch_id());
		bodyInfo.put("SUB_MCH_ID", unifiedOrderReqData.getSub_mch_id());
		bodyInfo.put("DEVICE_INFO", unifiedOrderReqData.getDevice_info());
		bodyInfo.put("NONCE_STR", unifiedOrderReqData.getNonce_str());
		bodyInfo.put("SIGN", unifiedOrderReqData.getSign());
		
		bodyInfo.put("BODY", unifiedOrderReqData.getBody());
		bodyInfo.put("ATTACH", "");
		bodyInfo.put("OUT_TRADE_NO", unifiedOrderReqData.getOut_trade_no());
		bodyInfo.put("FEE_TYPE", "");
		bodyInfo.put("TOTAL_FEE", String.valueOf(unifiedOrderReqData.getTotal_fee()));
		bodyInfo.put("SPBILL_CREATE_IP", unifiedOrderReqData.getSpbill_create_ip());
		bodyInfo.put("TIME_START", unifiedOrderReqData.getTime_start());
		bodyInfo.put("TIME_EXPIRE", unifiedOrderReqData.getTime_expire());
		bodyInfo.put("GOODS_TAG", "");
		bodyInfo.put("NOTIFY_URL", unifiedOrderReqData.getNotify_url());
		bodyInfo.put("TRADE_TYPE", unifiedOrderReqData.getTrade_type());
		bodyInfo.put("PRODUCT_ID", unifiedOrderReqData.getProduct_id());
		bodyInfo.put("LIMIT_PAY", "");
		bodyInfo.put("OPEN_ID", unifiedOrderReqData.getOpenid());
		
		body.put("UNIFIED_ORDER_REQ", bodyInfo);
		
		//发送能力平台请求
		String resultStr = abilityToPayPlatformService.abilityToPayPlatform(payPropertiesVo.getAbilityWxUnifiedOrderUrl(), body);
		System.out.println(resultStr);
		//解析能力平台返回报文
		ParseInfo parseInfo = ParseAbilityResponse.getRspBodyInfo(resultStr,"UNIFIED_ORDER_RSP");
		if(!"0000".equals(parseInfo.getRsp_code())){
			rsp.setRspCode(parseInfo.getRsp_code());
			rsp.setRspName(parseInfo.getRsp_msg());
			return rsp;
		}else{
			//校验下单返回数据签名
			boolean result = Signature.checkIsSignValidFromAbilityResponse(parseInfo.getJsonInfo(), unifiedOrderReqData.getKey());
			if(!result){
				rsp.setRspCode("8888");
				rsp.setRspName("校验统一下单api返回签名失败");
				return rsp;
			}else{
				// CODE_URL is read from the same parsed JSON whose signature was just verified.
				rsp.setQrCode(parseInfo.getJsonInfo().getString("CODE_URL"));
				rsp.setRspCode("0000");
				rsp.setRspName("成功");
				return rsp;
			}
		}
	}

	/**
	 * 调用微信统一下单接口 获取二维码链接
	 * @param unifiedOrderReqData
	 * @return
	 */
	private UnifiedOrderRspBO qrCodePayByWxApi(UnifiedOrderReqData unifiedOrderReqData) throws Exception{
		// Reports "0000" whenever requestUnifiedOrderService returns; any exception it throws
		// reaches createWxQrCodePay and becomes code 8888.
		UnifiedOrderRspBO rsp = new UnifiedOrderRspBO();
		
		UnifiedOrderResData unifiedOrderResData =  WXPay.requestUnifiedOrderService(unifiedOrderReqData);
		
		rsp.setRspCode("0000");
		rsp.setRspName("成功");
		rsp.setQrCode(unifiedOrderResData.getCode_url());
		
		return rsp;
	}
}

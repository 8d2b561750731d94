package com.evberia.pay.busi.impl;

import com.evberia.pay.busi.OneCodePayGetQrcodeService;
import com.evberia.pay.busi.bo.req.WopayOneCodePayGetQrcodeReqBo;
import com.evberia.pay.util.UpcPropertiesUtil;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OneCodePayGetQrcodeServiceImpl implements OneCodePayGetQrcodeService{
	private static final Logger log = LoggerFactory.getLogger(OneCodePayGetQrcodeServiceImpl.class);
	
	/**
	 * Builds the epayQRCode request: fixed protocol fields first, then the RSA keys and callback
	 * URL read from environment properties, so these can differ per deployment.
	 */
	public void execAndGetQrcode() {
		WopayOneCodePayGetQrcodeReqBo wopayOneCodePayGetQrcodeReqBo=new WopayOneCodePayGetQrcodeReqBo();
		wopayOneCodePayGetQrcodeReqBo.setCharset("02");							//1.字符集	charset 	M	String(2)	编码方式 02：UTF-8
		wopayOneCodePayGetQrcodeReqBo.setVersion("1.0");						//版本号	version 	M	String(3)	接口版本号固定为1.0
		wopayOneCodePayGetQrcodeReqBo.setSignType("RSA");	//签名算法  signType	M	String(3)	签名方式，固定为RSA
		wopayOneCodePayGetQrcodeReqBo.setService("epayQRCode");					//接口名称 service	M	String(40)	接口名称，固定为“epayQRCode”。
		// The epoch-millisecond timestamp is 13 digits, which fits the 30-character limit. Two
		// calls in the same millisecond get the same requestId.
		wopayOneCodePayGetQrcodeReqBo.setRequestId(String.valueOf(System.currentTimeMillis()));						//请求流水号 requestId	M	String(30)	取当前毫秒时间戳
		wopayOneCodePayGetQrcodeReqBo.setOrderTime(new DateTime().toString("yyyyMMddHHmmss"));							//订单时间 orderTime	M	String(15)	格式：yyyyMMddHHmmss
		wopayOneCodePayGetQrcodeReqBo.setCurrency("CNY");						//币种  currency   M	String(3)	默认：CNY 人民币
		// Unit 03 (day) with validNum 30 gives a validity of 30 days.
		wopayOneCodePayGetQrcodeReqBo.setValidUnit("03");						//有效期单位 validUnit		M	String(2)	01-年；02-月；03-日
		wopayOneCodePayGetQrcodeReqBo.setValidNum("30");						//有效值	validNum	M	String(8)	最小值为1 单位为天
		// The amount is in fen, so "1" is 0.01 CNY.
		wopayOneCodePayGetQrcodeReqBo.setTotalAmount("1");						//交易金额  totalAmount	M	Number	单位为分
		wopayOneCodePayGetQrcodeReqBo.setProductName("产品名称");							//商品名称  productName 	M	String(256)	商品名称
		wopayOneCodePayGetQrcodeReqBo.setOrderId("CQPAY20180320173130152153829058");							//商户订单号  orderId	M	String(64)	8~32位字母数字组合
		wopayOneCodePayGetQrcodeReqBo.setMerchantId("YOUR_MERCHANT_ID");						//合作伙伴号	merchantId	M	String(15)	商户由沃支付产品分配的商户号
		
		String priKey = UpcPropertiesUtil.getEnvProp("wopay.onecodepay.priKey");			//私钥
		String pubKey = UpcPropertiesUtil.getEnvProp("wopay.onecodepay.pubKey");			//公钥
		String callBackUrl = UpcPropertiesUtil.getEnvProp("wopay.onecodepay.callBackUrl");	//回调地址
		wopayOneCodePayGetQrcodeReqBo.setOfflineNotifyUrl(callBackUrl);	//异步通知地址
	}
}

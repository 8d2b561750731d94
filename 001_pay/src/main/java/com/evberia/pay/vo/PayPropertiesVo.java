/*
 * Holds payment configuration for the WeChat (wx) and ali channels, the red-packet calls and the
 * project name, all injected by Spring from a bean named settings. Each private field carries a
 * SpEL @Value expression that indexes settings by one key, and the container fills it once when it
 * builds this component. The class has no setters, and each getter returns its field as the raw
 * string with no parsing, default or check.
 */
package com.evberia.pay.vo;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Spring creates one instance when component scanning covers this package. A settings key that is
 * absent leaves its field null, because SpEL map indexing returns null rather than failing.
 */
@Component
public class PayPropertiesVo {
	
	
	//统一下单接口
	@Value("#{settings['ability_wx_unified_order_url']}")
	private String abilityWxUnifiedOrderUrl;
	
	//商户号
	@Value("#{settings['ability_app_id']}")
	private String abilityAppId;
	
	//商户密钥
	@Value("#{settings['ability_app_secret']}")
	private String abilityAppSecret;
	

	//接口查询地址
	@Value("#{settings['ability_wx_order_query_url']}")
	private String abilityWxOrderQueryUrl;
	
	//微信关闭订单地址url
	@Value("#{settings['ability_wx_close_order_url']}")
	private String abilityWxCloseOrderUrl;
	
	//微信退款查询
	@Value("#{settings['ability_wx_refund_query_url']}")
	private String abilityWxRefundQueryUrl;
	
	//微信刷卡支付
	@Value("#{settings['ability_wx_micropay_url']}")
	private String abilityWxMicropayUrl;
	
	//订单微信、支付宝，端口切换
	@Value("#{settings['ability_switch']}")
	private String abilitySwitch;
	
	
	/*************************微信********************************/
	//微信退款url
	@Value("#{settings['ability_wx_refund_url']}")
	private String abilityWxRefundUrl;
	
	//微信支付结果通知地址
	@Value("#{settings['ability_pay_result_notify_url']}")
	private String abilityPayResultNotifyUrl;
	
    //微信撤销(关闭)接口
	@Value("#{settings['ability_wx_reverse_url']}")
	private String abilityWxReverseUrl;
	
	
	//微信access_token
	@Value("#{settings['ability_access_token_url']}")
	private String abilityAccessTokenUrl;
	
	//下载账单
	@Value("#{settings['ability_down_load_bill_url']}")
	private String abilityDownLoadBillUrl;

	//微信支付结果通知地址
	@Value("#{settings['wx_pay_result_notify_url']}")
	private String wxPayResultNotifyUrl;

	//微信调用jsp通知地址
	@Value("#{settings['ability_wx_jsp_url']}")
	private String AbilityWxJspUrl;

	/***********************阿里******************/
	//正式环境网关
	@Value("#{settings['aliOpenApiDomain']}")
	private String aliOpenApiDomain;

	//测试环境网关
	@Value("#{settings['aliMcloudApiDomain']}")
	private String aliMcloudApiDomain;
	
	//签名类型
	@Value("#{settings['aliSignType']}")
	private String aliSignType;
	
	//私钥
	@Value("#{settings['aliSignature']}")
	private String aliSignature;
	
	//异步通知URL
	@Value("#{settings['aliPayNotifyUrl']}")
	private String aliNotifyUrl;
	
	//同步跳转地址
	@Value("#{settings['aliReturnUrl']}")
	private String aliReturnUrl;

	//授权接口
	@Value("#{settings['authorizeUrl']}")
	private String authorizeUrl;

	//access_token接口
	@Value("#{settings['accessTokenUrl']}")
	private String accessTokenUrl;
	
	
	/*************************红包接口********************************/
	//微信创建计划小红包AppId
	@Value("#{settings['red_ability_app_id']}")
	private String redAbilityAppId;
	
	//微信创建计划小红包AppSecret
	@Value("#{settings['red_ability_app_secret']}")
	private String redAbilityAppSecret;
	
	//微信存量用户批量校验接口
	@Value("#{settings['ability_w_chart_user_verify_code_url']}")
	private String abilityWchartUserVerifyCodeUrl;
	
	//微信存量用户快速登陆接口接口
	@Value("#{settings['ability_w_chart_user_login_url']}")
	private String abilityWchartUserLoginUrl;
	
	//微信查询用户卡券列表
	@Value("#{settings['ability_qry_wchart_user_coupons_url']}")
	private String abilityQryWchartUserCouponsUrl;
	
	/**
	 * Read from key ability_hb_coupons_pay_url in the same way as the fields above.
	 */
	@Value("#{settings['ability_hb_coupons_pay_url']}")
	private String abilityHbCouponsPayUrl;
	
	//工程名称
	@Value("#{settings['project_name']}")
	private String projectName;
	
	

	public String getProjectName() {
		return projectName;
	}

	/**
	 * The red-packet app id and secret come from their own keys, separate from ability_app_id and
	 * ability_app_secret, so they may name a different app.
	 */
	public String getRedAbilityAppId() {
		return redAbilityAppId;
	}

	public String getRedAbilityAppSecret() {
		return redAbilityAppSecret;
	}

	public String getAbilityWchartUserVerifyCodeUrl() {
		return abilityWchartUserVerifyCodeUrl;
	}

	public String getAbilityWchartUserLoginUrl() {
		return abilityWchartUserLoginUrl;
	}

	public String getAbilityQryWchartUserCouponsUrl() {
		return abilityQryWchartUserCouponsUrl;
	}

	public String getAbilityHbCouponsPayUrl() {
		return abilityHbCouponsPayUrl;
	}

	/**
	 * Returns the capitalised field AbilityWxJspUrl, and the getter keeps the usual bean form even
	 * though the field does not.
	 */
	public String getAbilityWxJspUrl() {
		return AbilityWxJspUrl;
	}

	public String getAuthorizeUrl() {
		return authorizeUrl;
	}

	public String getAccessTokenUrl() {
		return accessTokenUrl;
	}

	public String getAliReturnUrl() {
		return aliReturnUrl;
	}

	/**
	 * The field is aliNotifyUrl but its key is aliPayNotifyUrl, so search the settings for the
	 * latter when changing this value.
	 */
	public String getAliNotifyUrl() {
		return aliNotifyUrl;
	}

	public String getAbilityWxUnifiedOrderUrl() {
		return abilityWxUnifiedOrderUrl;
	}

	public String getAbilityAppId() {
		return abilityAppId;
	}

	public String getAbilityAppSecret() {
		return abilityAppSecret;
	}

	/**
	 * Both field comments describe a WeChat payment result notify address, yet this one reads
	 * wx_pay_result_notify_url while getAbilityPayResultNotifyUrl reads
	 * ability_pay_result_notify_url, so the two can differ.
	 */
	public String getWxPayResultNotifyUrl() {
		return wxPayResultNotifyUrl;
	}

	public String getAbilityWxOrderQueryUrl() {
		return abilityWxOrderQueryUrl;
	}

	public String getAbilityWxCloseOrderUrl() {
		return abilityWxCloseOrderUrl;
	}

	/**
	 * Both gateways are exposed as given; nothing here selects production or test, and that choice
	 * is left to callers.
	 */
	public String getAliOpenApiDomain() {
		return aliOpenApiDomain;
	}

	public String getAliMcloudApiDomain() {
		return aliMcloudApiDomain;
	}

	/**
	 * Returned as the raw configured string, with no key parsing or decoding.
	 */
	public String getAliSignature() {
		return aliSignature;
	}

	public String getAliSignType() {
		return aliSignType;
	}

	public String getAbilityWxRefundUrl() {
		return abilityWxRefundUrl;
	}

	public String getAbilityWxRefundQueryUrl() {
		return abilityWxRefundQueryUrl;
	}

	public String getAbilityWxMicropayUrl() {
		return abilityWxMicropayUrl;
	}

	/**
	 * The switch stays a plain string that this class never parses or compares, so interpreting
	 * its values is up to callers.
	 */
	public String getAbilitySwitch() {
		return abilitySwitch;
	}

	public String getAbilityWxReverseUrl() {
		return abilityWxReverseUrl;
	}

	public String getAbilityPayResultNotifyUrl() {
		return abilityPayResultNotifyUrl;
	}

	/**
	 * Reads ability_access_token_url, a different key from the accessTokenUrl key behind
	 * getAccessTokenUrl.
	 */
	public String getAbilityAccessTokenUrl() {
		return abilityAccessTokenUrl;
	}

	/**
	 * Returns the value under ability_down_load_bill_url unchanged, like every getter above.
	 */
	public String getAbilityDownLoadBillUrl() {
		return abilityDownLoadBillUrl;
	}

}

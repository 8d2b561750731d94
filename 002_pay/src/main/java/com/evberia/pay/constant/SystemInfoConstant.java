package com.evberia.pay.constant;

public class SystemInfoConstant {

	/**
	 * 商户信息
	 */
	public static final String FLAG_MERCHANT_INFO_YES = "1";//有效
	public static final String FLAG_MERCHANT_INFO_NO = "0";//无效

	/**
	 * 收银台模板
	 */
	public static final String FLAG_CRSHIER_TEPLATE_YES = "1";//有效
	public static final String FLAG_CRSHIER_TEPLATE_NO = "0";//无效

	/**
	 * 业务系统配置状态
	 */
	public static final String STATE_BUSI_SYSTEM_NORMAL = "1";//正常
	/**
	 * Business system state has three values; "-1" is pending approval, so testing only against
	 * "0" would treat pending systems as normal.
	 */
	public static final String STATE_BUSI_SYSTEM_REQUEST = "-1";//待审批
	public static final String STATE_BUSI_SYSTEM_STOP = "0";//停用

	/**
	 * 支付渠道在商户中的配置状态
	 */
	public static final String STATE_PAY_PARA_YES = "1";//有效
	public static final String STATE_PAY_PARA_NO = "0";//无效

	/**
	 * 营销加密规则是否需要立即变更（1是 0否）
	 */
	public static final String FLAG_ISNEEDUPDATERSA_YES = "1";//营销加密规则是否需要立即变更,1要

}

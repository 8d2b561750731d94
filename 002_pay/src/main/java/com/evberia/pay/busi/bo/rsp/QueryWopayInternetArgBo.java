/*
 * Holds a full wopay payment parameter set: order identity, amount, goods, payer, timing,
 * callback, channel, batch and signature fields, all as Strings except the Integer amount.
 * QueryWopayInternetArgRspBo carries it as argBo next to postUrl, so one response gives both where
 * to submit and what to submit. The bean neither validates nor formats anything. The lengths,
 * formats and code tables in the field notes hold only if whoever fills it keeps them, and any
 * field not set stays null.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 内部参数组
 */

public class QueryWopayInternetArgBo implements Serializable {

	private static final long serialVersionUID = 2156132159478275224L;

	private String interfaceVersion;// ：接口版本

	/**
	 * Kept as a String because codes such as 2.2.1 and 2.9.1 would not parse as numbers; compare
	 * values with equals, never numerically.
	 */
	private String tranType;// ：交易类型。
	// 借记卡支付：0.1,
	// 信用卡支付：0.2,
	// 联通支付：0.4,
	// 手机快捷支付：0.5,
	// 实名联通支付：0.6，
	// 账户资金支付：0.7，
	// 东方支付：0.8，
	// IOS联通支付：0.12，
	// 话费充值联通支付：3.2；
	// 转账汇款支付：3.7（个人网银转账）、3.9（企业网银转账）；
	// 岭南通支付：2.2.1；
	// 兴业快捷支付：2.4；
	// 微信支付：2.5；
	// wa插卡小额快捷支付：2.6
	// （2.6见交易报文中需要多个参数cardManage ，插卡标识 ，插卡流水 ，插卡卡序列号）；
	// 商户联盟支付 :2.9.1
	// （2.9.1见交易报文中需要多参数quasiCard，准贷记卡卡号，merMember，商户扩展字段，providerNo 供应商编号）。

	private String bankCode;// ：银行编码。见“银行编码列表”。

	/**
	 * Only the products named in the note use this field, so for other transaction types it can
	 * stay null.
	 */
	private String payProducts;// ：支付产品。微信支付、商户联盟支付、岭南通支付的字段；

	private String merNo;// ：商户号。wopay商户号。

	/**
	 * The length limits in these notes (64 for goodsName, 128 for goodsDesc, 32 for goodId, 64 for
	 * merUserId) are not enforced by this bean; a longer value is stored and passed on unchanged.
	 */
	private String goodsName;// ：商品名称。最长 64 个字符长度。

	private String goodsDesc;// ：商品详情。最长 128 个字符长度。

	private String orderDate;// ：原始订单日期。原始订单日期
	// 格式：YYYYMMDD
	// YYYY为4位的年；MM为2位的月（前补零）；DD为2位的日（前补零）。如20160426

	private String orderNo;// ：原始订单号。商户自己的原始订单号。支付流水号：商户自己的原始订单号 + orderDate
	// 商户号，原始订单号，原始订单日期共同唯一标识一笔订单；

	private Integer amount;// ：充值金额。订单总金额，单位为分，正整数 如：100=1 元。firstFee为分期首期金额，租赁费用=amount-firstFee；必须为正整数

	private String goodId;// ：商品号。商品编号长度不能超过 32 个字符长度；

	private String merUserId;// ：商户系统用户标识。商户系统用户标识，最长 64 字节。

	private String merExtend;// ：商户扩展字段。在页面中不做展示，在通知里原样返回给商户；可为空

	/**
	 * customerName, mobileNo, customerEmail and customerID are all optional at the bean level;
	 * only the notes say when each one is needed.
	 */
	private String customerName;// ：付款方真实姓名。信用卡的持卡人姓名时必须；

	private String mobileNo;// ：付款方手机号。手机号，不填写则用户在支付界面自行输入；

	private String customerEmail;// ：付款方 email 地址。不填写则用户在支付界面自行输入。

	private String customerID;// ：付款方有效证件号码。

	private String charSet;// ：字符集。GBK 或者 UTF-8 或者 GB2312

	/**
	 * Stored as the code text 0 or 1 rather than a boolean, so the value goes out exactly as set.
	 */
	private String tradeMode;// ：交易模式。 0：立即到账 1：担保交易

	/**
	 * These time fields are plain Strings meant to hold 14 digits in YYYYMMDDHHMMSS form; nothing
	 * here parses or checks them, so a 12-digit value without seconds passes through as is.
	 */
	private String expireTime;// ：订单有效期。购买商品超时时间。格式为
	// YYYYMMDDHHMMSS（YYYY 为 4 位的年；MM 为 2 位的月（前补零）；DD 为 2
	// 位的日（前补零））；
	// HHMMSS（HH 为 2 位的小时（24 小时时间）（前补零）；MM 为 2 位的分钟（前补零）；SS 为 2 位的秒（前补零））；

	private String reqTime;// ：请求发起时间。格式为 YYYYMMDDHHMMSS
	// YYYY为4位的年；MM为2位的月（前补零）；DD为2位的日（前补零）；
	// HH为2位的小时（24小时时间）（前补零）；MM为2位的分钟（前补零）；SS为2位的秒（前补零）

	private String reqIp;// ：请求发起 IP 地址。客户的 IP 地址；

	/**
	 * The two-digit codes 00 and 01 keep their leading zero only as Strings; parsed as integers,
	 * 00 and a mistyped 0 would become the same value.
	 */
	private String respMode;// ：响应方式。 00 表示 web 同步响应模式
	// 01 表示 web 异步响应模式

	private String callbackUrl;// ：回调通知地址。支付结果通知回调地址；

	private String serverCallUrl;// ：服务器回调通知地址。支付平台服务器通知回调地址。

	private String installmentNum;// ：分期期数。

	private String payerInfoModifyFlag;// ：银行支付页面是否有变化。

	private String confirmGoodsExpireTime;// ：发货确认超时时间。格式为
	// YYYYMMDDHHMMSS

	private String cardType;// 卡类型 0：借记卡 ,2：贷记卡 ,47：准贷记卡

	private String customerIDType;// ：证件类型

	private String chnlNo;// ：接入渠道号。接入合作方的参数

	private String chnlName;// ：接入渠道名称

	private String busiApplyJnl;// ：请求流水号。

	private String bankBusiJnl;// ：银行业务流水号。

	private String userNo;// ：用户编号。代充值业务用户的编号

	/**
	 * This bean neither computes nor checks signMsg, and its setters never recompute it, so
	 * whoever signs must do so after filling the other fields.
	 */
	private String signType;// ：签名类型。

	private String signMsg;// ：签名。对本次通信报文的数字签名

	/**
	 * The last four fields also appear in WopaySingleOrderRefundReqBo with the same names and
	 * types.
	 */
	private String signAccInfo;// ：商户自己的账户信息

	private String batType;// ：批量文件时。

	private String batOrderNo;// ：批量文件时的批量订单号。

	private String fileAbstract;// ：批量文件时的摘要。

	public String getInterfaceVersion() {
		return interfaceVersion;
	}

	public void setInterfaceVersion(String interfaceVersion) {
		this.interfaceVersion = interfaceVersion;
	}

	public String getTranType() {
		return tranType;
	}

	public void setTranType(String tranType) {
		this.tranType = tranType;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getPayProducts() {
		return payProducts;
	}

	public void setPayProducts(String payProducts) {
		this.payProducts = payProducts;
	}

	public String getMerNo() {
		return merNo;
	}

	public void setMerNo(String merNo) {
		this.merNo = merNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsDesc() {
		return goodsDesc;
	}

	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Integer getAmount() {
		return amount;
	}

	/**
	 * Amount is in fen: 12.50 yuan is 1250, and 1 yuan is 100. Integer tops out at 2147483647 fen,
	 * about 21,474,836.47 yuan. A null amount means unset, and unboxing it throws
	 * NullPointerException.
	 */
	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getGoodId() {
		return goodId;
	}

	public void setGoodId(String goodId) {
		this.goodId = goodId;
	}

	public String getMerUserId() {
		return merUserId;
	}

	public void setMerUserId(String merUserId) {
		this.merUserId = merUserId;
	}

	public String getMerExtend() {
		return merExtend;
	}

	public void setMerExtend(String merExtend) {
		this.merExtend = merExtend;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public String getCharSet() {
		return charSet;
	}

	public void setCharSet(String charSet) {
		this.charSet = charSet;
	}

	public String getTradeMode() {
		return tradeMode;
	}

	public void setTradeMode(String tradeMode) {
		this.tradeMode = tradeMode;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getReqTime() {
		return reqTime;
	}

	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}

	public String getReqIp() {
		return reqIp;
	}

	public void setReqIp(String reqIp) {
		this.reqIp = reqIp;
	}

	public String getRespMode() {
		return respMode;
	}

	public void setRespMode(String respMode) {
		this.respMode = respMode;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getServerCallUrl() {
		return serverCallUrl;
	}

	public void setServerCallUrl(String serverCallUrl) {
		this.serverCallUrl = serverCallUrl;
	}

	public String getInstallmentNum() {
		return installmentNum;
	}

	public void setInstallmentNum(String installmentNum) {
		this.installmentNum = installmentNum;
	}

	public String getPayerInfoModifyFlag() {
		return payerInfoModifyFlag;
	}

	public void setPayerInfoModifyFlag(String payerInfoModifyFlag) {
		this.payerInfoModifyFlag = payerInfoModifyFlag;
	}

	public String getConfirmGoodsExpireTime() {
		return confirmGoodsExpireTime;
	}

	public void setConfirmGoodsExpireTime(String confirmGoodsExpireTime) {
		this.confirmGoodsExpireTime = confirmGoodsExpireTime;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCustomerIDType() {
		return customerIDType;
	}

	public void setCustomerIDType(String customerIDType) {
		this.customerIDType = customerIDType;
	}

	public String getChnlNo() {
		return chnlNo;
	}

	public void setChnlNo(String chnlNo) {
		this.chnlNo = chnlNo;
	}

	public String getChnlName() {
		return chnlName;
	}

	public void setChnlName(String chnlName) {
		this.chnlName = chnlName;
	}

	public String getBusiApplyJnl() {
		return busiApplyJnl;
	}

	public void setBusiApplyJnl(String busiApplyJnl) {
		this.busiApplyJnl = busiApplyJnl;
	}

	public String getBankBusiJnl() {
		return bankBusiJnl;
	}

	public void setBankBusiJnl(String bankBusiJnl) {
		this.bankBusiJnl = bankBusiJnl;
	}

	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSignMsg() {
		return signMsg;
	}

	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}

	public String getSignAccInfo() {
		return signAccInfo;
	}

	public void setSignAccInfo(String signAccInfo) {
		this.signAccInfo = signAccInfo;
	}

	public String getBatType() {
		return batType;
	}

	public void setBatType(String batType) {
		this.batType = batType;
	}

	public String getBatOrderNo() {
		return batOrderNo;
	}

	public void setBatOrderNo(String batOrderNo) {
		this.batOrderNo = batOrderNo;
	}

	public String getFileAbstract() {
		return fileAbstract;
	}

	public void setFileAbstract(String fileAbstract) {
		this.fileAbstract = fileAbstract;
	}

	/**
	 * Prints every field in declaration order, null ones as null, under the label
	 * QueryWopayInternetArgRspBo. The wrapping response uses the same label, so a wrapped instance
	 * logs with that label twice.
	 */
	@Override
	public String toString() {
		return "QueryWopayInternetArgRspBo [interfaceVersion=" + interfaceVersion + ", tranType=" + tranType
				+ ", bankCode=" + bankCode + ", payProducts=" + payProducts + ", merNo=" + merNo + ", goodsName="
				+ goodsName + ", goodsDesc=" + goodsDesc + ", orderDate=" + orderDate + ", orderNo=" + orderNo
				+ ", amount=" + amount + ", goodId=" + goodId + ", merUserId=" + merUserId + ", merExtend=" + merExtend
				+ ", customerName=" + customerName + ", mobileNo=" + mobileNo + ", customerEmail=" + customerEmail
				+ ", customerID=" + customerID + ", charSet=" + charSet + ", tradeMode=" + tradeMode + ", expireTime="
				+ expireTime + ", reqTime=" + reqTime + ", reqIp=" + reqIp + ", respMode=" + respMode + ", callbackUrl="
				+ callbackUrl + ", serverCallUrl=" + serverCallUrl + ", installmentNum=" + installmentNum
				+ ", payerInfoModifyFlag=" + payerInfoModifyFlag + ", confirmGoodsExpireTime=" + confirmGoodsExpireTime
				+ ", cardType=" + cardType + ", customerIDType=" + customerIDType + ", chnlNo=" + chnlNo + ", chnlName="
				+ chnlName + ", busiApplyJnl=" + busiApplyJnl + ", bankBusiJnl=" + bankBusiJnl + ", userNo=" + userNo
				+ ", signType=" + signType + ", signMsg=" + signMsg + ", signAccInfo=" + signAccInfo + ", batType="
				+ batType + ", batOrderNo=" + batOrderNo + ", fileAbstract=" + fileAbstract + "]";
	}
	
	

}

/*
 * Carries one payment order through the pay service as a serializable bean: merchant and business
 * identity, amounts, status, timestamps, the pay and customer notification results, refund
 * references, redirect and notify URLs, and user and region details. Every field is a nullable
 * object type with a plain getter and setter and no validation, so any relation between amounts or
 * states is for the calling code to keep. toString writes most fields on one line for logs.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 订单PO
 * 
 *
 */
public class PayOrderReqBo  implements Serializable {

	/**
	 * Kept fixed so serialized orders still deserialize after fields are added; altering it makes
	 * earlier streams unreadable with InvalidClassException.
	 */
	private static final long serialVersionUID = -6252737362998830965L;
	/**
	 * orderId, merchantId and busiId are Long, unlike the String busiId in the query and
	 * bill-check requests, so copying between them needs a conversion.
	 */
	private Long orderId;// 订单ID
	private Long merchantId;
	private String merchantName; // 商家名称
	private String merchantNameAbb; // 商家名称简称
	/**
	 * payCompositionType is a free string beside balanceFee and onlineFee; the class does not
	 * derive it from which amounts are present.
	 */
	private String payCompositionType; // 支付组合种类
	private String orderAttrValue1; // 业务属性1
	private String orderAttrValue2; // 业务属性2
	private String orderAttrValue3; // 业务属性3
	/**
	 * Amounts are boxed Long, so null means unset and unboxing a null in arithmetic throws
	 * NullPointerException; no code here ties balanceFee, onlineFee, totalFee, discountFee and
	 * realFee to each other.
	 */
	private Long balanceFee; // 余额支付金额
	private Long onlineFee; // 在线支付金额

	private Long busiId;
	private String orderType;
	/**
	 * orderStatus and orderType are free strings; the class accepts any value and enforces no
	 * order of status changes.
	 */
	private String orderStatus;
	/**
	 * Date fields are mutable and the getters return the stored reference, so changing a returned
	 * Date changes this order too.
	 */
	private Date createTime;
	private String outOrderId;
	private String createIpAddress;
	private Long totalFee;
	private Long discountFee;
	private Long realFee;
	/**
	 * The payNotify fields group the payment notification time, code, message and transaction id;
	 * each is set on its own, so a group may be partly filled.
	 */
	private Date payNotifyTime;
	private String payNotifyCode;
	private String payNotifyMsg;
	private String payNotifyTransId;
	/**
	 * The custNotify time, code and message form a second group; its code accessors are named
	 * getCustyNotifyCode and setCustyNotifyCode, so bean mappers use the property name
	 * custyNotifyCode.
	 */
	private Date custNotifyTime;
	private String custyNotifyCode;
	private String custNotifyMsg;
	/**
	 * outRefundNo, outRefundId and orderRefundId are three separate refund references, all
	 * strings, and nothing here links them to each other or to outOrderId.
	 */
	private String outRefundNo;// 全渠道支付流水号
	private String detailName;
	private String outRemark; // 备注信息
	private String reqWay;
	private String outRefundId;// 全渠道id
	private String orderRefundId;
	/**
	 * tradeTime is text while createTime and updateTime are Date, so comparing them requires
	 * parsing tradeTime first.
	 */
	private String tradeTime;// 渠道交易时间
	/**
	 * createOperId and createOperIdName are set independently, so the name is never derived from
	 * the id here.
	 */
	private String createOperId;
	private String createOperIdName;
	private Date updateTime;
	private String updateOperId;
	/**
	 * redirectUrl and notifyUrl are stored as given, with no format check.
	 */
	private String redirectUrl;
	/**
	 * billDate is a string, matching the billDate of PayBillCheckReqBo, so the two can be copied
	 * without conversion.
	 */
	private String billDate;
	private String notifyUrl;
	/**
	 * The user and region fields from here down are not part of the toString output.
	 */
	private String userAccount;
	private String userMobile;
	private String provinceId;
	private String cityId;
	private String channelId;
	private String districtId;
	
	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getDistrictId() {
		return districtId;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	/**
	 * Returns the Long as stored; it is null until set, since no constructor or initializer
	 * assigns it.
	 */
	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public Long getBusiId() {
		return busiId;
	}

	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getCreateIpAddress() {
		return createIpAddress;
	}

	public void setCreateIpAddress(String createIpAddress) {
		this.createIpAddress = createIpAddress;
	}

	/**
	 * Returns the boxed value, which may be null; assigning it to a primitive long unboxes it and
	 * throws NullPointerException when unset.
	 */
	public Long getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(Long totalFee) {
		this.totalFee = totalFee;
	}

	public Long getDiscountFee() {
		return discountFee;
	}

	public void setDiscountFee(Long discountFee) {
		this.discountFee = discountFee;
	}

	public Long getRealFee() {
		return realFee;
	}

	public void setRealFee(Long realFee) {
		this.realFee = realFee;
	}

	public Date getPayNotifyTime() {
		return payNotifyTime;
	}

	public void setPayNotifyTime(Date payNotifyTime) {
		this.payNotifyTime = payNotifyTime;
	}

	public String getPayNotifyCode() {
		return payNotifyCode;
	}

	public void setPayNotifyCode(String payNotifyCode) {
		this.payNotifyCode = payNotifyCode;
	}

	public String getPayNotifyMsg() {
		return payNotifyMsg;
	}

	public void setPayNotifyMsg(String payNotifyMsg) {
		this.payNotifyMsg = payNotifyMsg;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	public Date getCustNotifyTime() {
		return custNotifyTime;
	}

	public void setCustNotifyTime(Date custNotifyTime) {
		this.custNotifyTime = custNotifyTime;
	}

	public String getCustyNotifyCode() {
		return custyNotifyCode;
	}

	public void setCustyNotifyCode(String custyNotifyCode) {
		this.custyNotifyCode = custyNotifyCode;
	}

	public String getCustNotifyMsg() {
		return custNotifyMsg;
	}

	public void setCustNotifyMsg(String custNotifyMsg) {
		this.custNotifyMsg = custNotifyMsg;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public void setOutRefundNo(String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public String getOutRemark() {
		return outRemark;
	}

	public void setOutRemark(String outRemark) {
		this.outRemark = outRemark;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getOutRefundId() {
		return outRefundId;
	}

	public void setOutRefundId(String outRefundId) {
		this.outRefundId = outRefundId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMerchantNameAbb() {
		return merchantNameAbb;
	}

	public void setMerchantNameAbb(String merchantNameAbb) {
		this.merchantNameAbb = merchantNameAbb;
	}

	public String getPayCompositionType() {
		return payCompositionType;
	}

	public void setPayCompositionType(String payCompositionType) {
		this.payCompositionType = payCompositionType;
	}

	public String getOrderAttrValue1() {
		return orderAttrValue1;
	}

	public void setOrderAttrValue1(String orderAttrValue1) {
		this.orderAttrValue1 = orderAttrValue1;
	}

	public String getOrderAttrValue2() {
		return orderAttrValue2;
	}

	public void setOrderAttrValue2(String orderAttrValue2) {
		this.orderAttrValue2 = orderAttrValue2;
	}

	public String getOrderAttrValue3() {
		return orderAttrValue3;
	}

	public void setOrderAttrValue3(String orderAttrValue3) {
		this.orderAttrValue3 = orderAttrValue3;
	}

	public Long getBalanceFee() {
		return balanceFee;
	}

	public void setBalanceFee(Long balanceFee) {
		this.balanceFee = balanceFee;
	}

	public Long getOnlineFee() {
		return onlineFee;
	}

	public void setOnlineFee(Long onlineFee) {
		this.onlineFee = onlineFee;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getCreateOperIdName() {
		return createOperIdName;
	}

	public void setCreateOperIdName(String createOperIdName) {
		this.createOperIdName = createOperIdName;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public String getOrderRefundId() {
		return orderRefundId;
	}

	public void setOrderRefundId(String orderRefundId) {
		this.orderRefundId = orderRefundId;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	/**
	 * Builds one line under the label PorderPo listing identity, amounts, status, notification,
	 * refund and URL fields in a fixed order; Date fields print through Date.toString and nulls as
	 * null.
	 */
	@Override
	public String toString() {
		return "PorderPo [orderId=" + orderId + ", merchantId=" + merchantId + ", merchantName=" + merchantName + ", merchantNameAbb="
				+ merchantNameAbb + ", payCompositionType=" + payCompositionType + ", orderAttrValue1=" + orderAttrValue1
				+ ", orderAttrValue2=" + orderAttrValue2 + ", orderAttrValue3=" + orderAttrValue3 + ", balanceFee=" + balanceFee
				+ ", onlineFee=" + onlineFee + ", busiId=" + busiId + ", orderType=" + orderType + ", orderStatus=" + orderStatus
				+ ", createTime=" + createTime + ", outOrderId=" + outOrderId + ", createIpAddress=" + createIpAddress + ", totalFee="
				+ totalFee + ", discountFee=" + discountFee + ", realFee=" + realFee + ", payNotifyTime=" + payNotifyTime
				+ ", payNotifyCode=" + payNotifyCode + ", payNotifyMsg=" + payNotifyMsg + ", payNotifyTransId=" + payNotifyTransId
				+ ", custNotifyTime=" + custNotifyTime + ", custyNotifyCode=" + custyNotifyCode + ", custNotifyMsg=" + custNotifyMsg
				+ ", outRefundNo=" + outRefundNo + ", detailName=" + detailName + ", outRemark=" + outRemark + ", reqWay=" + reqWay
				+ ", outRefundId=" + outRefundId + ", orderRefundId=" + orderRefundId + ", tradeTime=" + tradeTime + ", createOperId="
				+ createOperId + ", createOperIdName=" + createOperIdName + ", updateTime=" + updateTime + ", updateOperId=" + updateOperId
				+ ", redirectUrl=" + redirectUrl + ", billDate=" + billDate + ", notifyUrl=" + notifyUrl + "]";
	}

}

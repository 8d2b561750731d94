/*
 * Carries the fields of a payment-success notice as plain strings, amounts and trade time
 * included, so any parsing into numbers or dates happens in the code that reads it. Each field has
 * a getter and setter with no checks, and toString writes every field after a fixed Chinese label
 * for logging.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 支付成功异步通知信息
 * 
 *
 */
public class NoticePayData implements Serializable {
	/**
	 * Kept fixed so serialized notices still deserialize after fields change; a new value breaks
	 * reading of older streams.
	 */
	private static final long serialVersionUID = -8472020216698254920L;
	private String resultCode;
	private String resultMsg;
	private String reqWay;
	private String outOrderId;
	private String payMethod;
	/**
	 * totalFee and realFee are strings here, while PayOrderReqBo holds fees as Long, so moving
	 * values between the two needs an explicit conversion that must handle null and non-numeric
	 * text.
	 */
	private String totalFee;
	private String realFee;
	private String remark;
	/**
	 * Kept as text, so its format is whatever the sender supplied; nothing here parses or checks
	 * it.
	 */
	private String tradeTime;
	private String transactionsId;
	private String createOperId;
	private String merchantId;
	/**
	 * The three orderAttrValue fields share their names with those in PayOrderReqBo, where they
	 * are commented as business attributes 1 to 3, so values map across by name.
	 */
	private String orderAttrValue1;
	private String orderAttrValue2;
	private String orderAttrValue3;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getRealFee() {
		return realFee;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getTransactionsId() {
		return transactionsId;
	}

	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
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

	/**
	 * Output starts with the label and then lists all fifteen fields in declaration order; unset
	 * fields print as null, which string concatenation allows without error.
	 */
	@Override
	public String toString() {
		return "消息注意内容 ：NoticeData [resultCode=" + resultCode + ", resultMsg=" + resultMsg + ", reqWay=" + reqWay + ", outOrderId="
				+ outOrderId + ", payMethod=" + payMethod + ", totalFee=" + totalFee + ", realFee=" + realFee + ", remark=" + remark
				+ ", tradeTime=" + tradeTime + ", transactionsId=" + transactionsId + ", createOperId=" + createOperId + ", merchantId="
				+ merchantId + ", orderAttrValue1=" + orderAttrValue1 + ", orderAttrValue2=" + orderAttrValue2 + ", orderAttrValue3="
				+ orderAttrValue3 + "]";
	}

}

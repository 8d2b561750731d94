/*
 * Carries a single-order refund request for the wopay service: the original order's merchant
 * number, order number, date and wopay journal, plus the refund journal, request time, amount,
 * reason and signature data. It is a mutable bean with no validation or defaults, so every field
 * stays null until a caller sets it, and toString renders all fields for logging.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 沃支付单笔订单退款请求
 */
public class WopaySingleOrderRefundReqBo implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 422075899610193598L;
	
	private String signAccInfo;//SIGNACCINFO：商户自己的账户信息
	/**
	 * The three batch fields matter only for batch-file submissions; a single-order refund can
	 * leave them null.
	 */
	private String batType ;//: batType：批量文件时
	private String batOrderNo;//批量文件时的批量订单号
	private String fileAbstract ;//：批量文件时的摘要
	private String refundReqJournl;//：退款请求流水
	private String merNo;//：原商户号
	private String orderNo; //: 原商户订单号
	private String orderDate; //: 原商户订单日期
	private String payJournl;//：原订单号（wopay）
	private String merReqTime;//：商户接收时间（退款时间）
	/**
	 * Boxed Integer, so an unset amount is null rather than 0; unboxing it into an int before it
	 * is set throws NullPointerException.
	 */
	private Integer amount;//：金额
	private String reason;//：原因
	/**
	 * The signature type and value are only carried here; nothing in this class computes or checks
	 * them.
	 */
	private String signType;//：签名类型
	private String signMsg;//：签名
	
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
	public String getRefundReqJournl() {
		return refundReqJournl;
	}
	public void setRefundReqJournl(String refundReqJournl) {
		this.refundReqJournl = refundReqJournl;
	}
	public String getMerNo() {
		return merNo;
	}
	public void setMerNo(String merNo) {
		this.merNo = merNo;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}
	public String getPayJournl() {
		return payJournl;
	}
	public void setPayJournl(String payJournl) {
		this.payJournl = payJournl;
	}
	public String getMerReqTime() {
		return merReqTime;
	}
	public void setMerReqTime(String merReqTime) {
		this.merReqTime = merReqTime;
	}
	public Integer getAmount() {
		return amount;
	}
	public void setAmount(Integer amount) {
		this.amount = amount;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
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
	
	@Override
	public String toString() {
		// Prints every field in declaration order, null ones as the text null, including signMsg.
		return "WopaySingleOrderRefundReqBo [signAccInfo=" + signAccInfo + ", batType=" + batType + ", batOrderNo="
				+ batOrderNo + ", fileAbstract=" + fileAbstract + ", refundReqJournl=" + refundReqJournl + ", merNo="
				+ merNo + ", orderNo=" + orderNo + ", orderDate=" + orderDate + ", payJournl=" + payJournl
				+ ", merReqTime=" + merReqTime + ", amount=" + amount + ", reason=" + reason + ", signType=" + signType
				+ ", signMsg=" + signMsg + "]";
	}
	
}

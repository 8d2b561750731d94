/*
 * Carries a refund-success notice as string fields: a response code and name, a result code and
 * message, the channel transaction data, and the identifiers consumers use to link the refund to
 * an external order. Accessors perform no checks, and toString prints all eleven fields for
 * logging.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 退款成功异步通知信息
 * 
 *
 */
public class NoticeRefundData implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable after field changes.
	 */
	private static final long serialVersionUID = 4616925101852363110L;
	/**
	 * rspCode and rspName sit alongside resultCode and resultMsg as a separate pair; nothing in
	 * the class relates one pair to the other.
	 */
	private String rspCode;
	private String rspName;
	private String resultCode;
	private String resultMsg;
	/**
	 * transactionsId and tradeTime are kept as text, so no format is imposed here.
	 */
	private String transactionsId;
	private String tradeTime;
	private String payMethod;
	/** 通知类型（订单类型）, busiId/orderId/outOrderId: 消费方据此建立外部订单号关联 */
	private String noticeType;
	private String busiId;
	private String orderId;
	private String outOrderId;

	public String getRspCode() {
		return rspCode;
	}

	public void setRspCode(String rspCode) {
		this.rspCode = rspCode;
	}

	public String getRspName() {
		return rspName;
	}

	public void setRspName(String rspName) {
		this.rspName = rspName;
	}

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

	public String getTransactionsId() {
		return transactionsId;
	}

	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public String getNoticeType() {
		return noticeType;
	}
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}
	public String getBusiId() {
		return busiId;
	}
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getOutOrderId() {
		return outOrderId;
	}
	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	/**
	 * Prints the Chinese label and then all eleven fields in declaration order; null fields appear
	 * as null in the text.
	 */
	@Override
	public String toString() {
		return "退款异步通知参数为：NoticeRefundData [rspCode=" + rspCode + ", rspName=" + rspName + ", resultCode=" + resultCode + ", resultMsg="
				+ resultMsg + ", transactionsId=" + transactionsId + ", tradeTime=" + tradeTime + ", payMethod=" + payMethod
				+ ", noticeType=" + noticeType + ", busiId=" + busiId + ", orderId=" + orderId + ", outOrderId=" + outOrderId + "]";
	}

}

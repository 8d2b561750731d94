/*
 * Groups a payment instance id with a list of numeric pay method ids and a list of parameter
 * strings to be validated. Unlike the other request objects here, it does not implement
 * Serializable and it uses Long ids rather than strings.
 */
package com.evberia.pay.busi.bo.req;

import java.util.List;

public class ValidatePaymentInsReqBo {

	/**
	 * A Long, so null means no id was given, rather than 0.
	 */
	private Long paymentInsId;
	private List<Long> payMethodList;
	private List<String> payParaList;
	public List<Long> getPayMethodList() {
		return payMethodList;
	}
	public void setPayMethodList(List<Long> payMethodList) {
		this.payMethodList = payMethodList;
	}
	public List<String> getPayParaList() {
		return payParaList;
	}
	public void setPayParaList(List<String> payParaList) {
		this.payParaList = payParaList;
	}
	public Long getPaymentInsId() {
		return paymentInsId;
	}
	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	@Override
	public String toString() {
		return "ValidatePaymentInsBo [paymentInsId=" + paymentInsId + ", payMethodList=" + payMethodList
				+ ", payParaList=" + payParaList + "]";
	}


}

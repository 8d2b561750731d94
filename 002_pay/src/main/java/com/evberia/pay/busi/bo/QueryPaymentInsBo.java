/*
 * Groups a paymentIns id, name and memo with two lists of related QueryPaymentInsRulePayParaBo and
 * QueryPaymentInsPayMethodBo entries. The getters and setters pass the lists by reference, so
 * changes a caller makes to a returned list show up in this object.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class QueryPaymentInsBo implements Serializable {
	private static final long serialVersionUID = -6077439549500729428L;
	
	private String paymentInsId;
	private String paymentInsName;
	private String paymentInsMemo;
	
	/**
	 * Null until set, and no empty list is supplied by default, so callers must check before
	 * iterating.
	 */
	private List<QueryPaymentInsRulePayParaBo> rulePayParaList;
	private List<QueryPaymentInsPayMethodBo> payMethodList;
	
	public String getPaymentInsId() {
		return paymentInsId;
	}
	
	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	
	public String getPaymentInsName() {
		return paymentInsName;
	}
	
	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
	}
	
	public String getPaymentInsMemo() {
		return paymentInsMemo;
	}
	
	public void setPaymentInsMemo(String paymentInsMemo) {
		this.paymentInsMemo = paymentInsMemo;
	}
	
	public List<QueryPaymentInsRulePayParaBo> getRulePayParaList() {
		return rulePayParaList;
	}
	
	public void setRulePayParaList(List<QueryPaymentInsRulePayParaBo> rulePayParaList) {
		this.rulePayParaList = rulePayParaList;
	}
	
	public List<QueryPaymentInsPayMethodBo> getPayMethodList() {
		return payMethodList;
	}
	
	public void setPayMethodList(List<QueryPaymentInsPayMethodBo> payMethodList) {
		this.payMethodList = payMethodList;
	}

	/**
	 * Each list is rendered by its own toString, which for standard lists prints every element's
	 * toString.
	 */
	@Override
	public String toString() {
		return "QueryPaymentInsBo [paymentInsId=" + paymentInsId + ", paymentInsName=" + paymentInsName + ", paymentInsMemo="
				+ paymentInsMemo + ", rulePayParaList=" + rulePayParaList + ", payMethodList=" + payMethodList + "]";
	}
	
	
}

/*
 * Describes a pay method to add for a merchant: a payMethod code, a paraName and a list of
 * PayParaAttrBo attributes, carried as a serializable bean.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class PayMethodAddMerchantReqBo  implements Serializable {
	private static final long serialVersionUID = -2954617444596150667L;
	private String payMethod;
	private String paraName;
	/**
	 * The list is stored and returned as the same reference, so changes made through the getter
	 * show in this object; it stays null until set.
	 */
	private List<PayParaAttrBo> payParaAttrList;

	public String getParaName() {
		return paraName;
	}

	public void setParaName(String paraName) {
		this.paraName = paraName;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public List<PayParaAttrBo> getPayParaAttrList() {
		return payParaAttrList;
	}

	public void setPayParaAttrList(List<PayParaAttrBo> payParaAttrList) {
		this.payParaAttrList = payParaAttrList;
	}

	@Override
	public String toString() {
		return "PayMethodAddMerchantReqBo [payMethod=" + payMethod + ", payParaAttrList=" + payParaAttrList + "]";
	}

}

/*
 * Wraps a single reqWay String so it can be serialized and passed as an object. toString prints
 * it, showing null when unset.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class QueryPaymentInsReqwayBo implements Serializable {
	
	private static final long serialVersionUID = 3087106763424754393L;
	
	private String reqWay;

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	@Override
	public String toString() {
		return "QueryPaymentInsReqwayBo [reqWay=" + reqWay + "]";
	}
}

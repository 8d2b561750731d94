/*
 * Carries a merchanId and a payMethod, both Strings, as a request object.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class QueryPaymentParameterReqBo implements Serializable{

    private static final long serialVersionUID = -8825019815389339483L;
	
	/**
	 * Public as well as exposed through accessors, so code can change it directly without calling
	 * setMerchanId.
	 */
	public String merchanId;
	
	public String payMethod;

	public String getMerchanId() {
		return merchanId;
	}

	public void setMerchanId(String merchanId) {
		this.merchanId = merchanId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}


}

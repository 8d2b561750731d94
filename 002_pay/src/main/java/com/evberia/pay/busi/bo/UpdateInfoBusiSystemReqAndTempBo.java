/*
 * Pairs a reqWay String with a cashierTemplate String, both stored as given with no validation.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class UpdateInfoBusiSystemReqAndTempBo implements Serializable {
	private static final long serialVersionUID = -5011478957287747266L;
	
	private String reqWay;
	private String cashierTemplate;
	
	public String getReqWay() {
		return reqWay;
	}
	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}
	public String getCashierTemplate() {
		return cashierTemplate;
	}
	public void setCashierTemplate(String cashierTemplate) {
		this.cashierTemplate = cashierTemplate;
	}
	/**
	 * Prints both values, and an unset field shows as null.
	 */
	@Override
	public String toString() {
		return "UpdateInfoBusiSystemReqAndTempBo [reqWay=" + reqWay + ", cashierTemplate=" + cashierTemplate + "]";
	}
	
}

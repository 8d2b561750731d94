/*
 * Holds one pairing of a qrId with a payMethod as serializable longs, with setters that accept any
 * value and a toString for logs.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 商户可用支付方式信息
 */
public class InfoQrPayMethodBo implements Serializable {

	private static final long serialVersionUID = 5487641018041452998L;
	private long id;
	/**
	 * qrId and payMethod start at -1 until a setter runs, while id keeps the long default of 0.
	 */
	private long qrId = -1L;
	private long payMethod = -1L;

	public InfoQrPayMethodBo() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getQrId() {
		return qrId;
	}

	public void setQrId(long qrId) {
		this.qrId = qrId;
	}

	public long getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(long payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public String toString() {
		return "InfoQrPayMethodBo{" + "id=" + id + ", qrId=" + qrId + ", payMethod=" + payMethod + '}';
	}
}

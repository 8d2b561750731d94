/*
 * Holds the inputs for fetching a channel bill as four optional strings; billDate is text, so its
 * expected format is set by whoever builds or reads the request.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 获取渠道账单
 * 
 *
 */
public class PayBillCheckReqBo implements Serializable {

	/**
	 * Kept fixed so serialized requests remain readable when fields change.
	 */
	private static final long serialVersionUID = -4766067412909407169L;
	private String busiId; // 业务ID 集团编码
	private String billDate;
	private String outOrderId;
	private String remark;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBillDate() {
		return billDate;
	}

	public void setBillDate(String billDate) {
		this.billDate = billDate;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}

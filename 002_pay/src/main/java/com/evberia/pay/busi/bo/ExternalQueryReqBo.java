/*
 * Carries the parameters of an order query as a serializable bean with one getter and setter per
 * field and no validation, so every field stays null until set and the caller decides which ones a
 * query needs.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 查询订单
 * 
 *
 */
public class ExternalQueryReqBo implements Serializable {

	/**
	 * Kept fixed so serialized instances still deserialize after fields are added; changing it
	 * makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4696655907439053617L;
	private String busiId; // 业务ID 集团编码
	private String outOrderId;
	private String oriOrderId;
	private String createOperId; // 操作人ID
	private String reqWay; // 请求方式
	private String orderType;

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getOriOrderId() {
		return oriOrderId;
	}

	public void setOriOrderId(String oriOrderId) {
		this.oriOrderId = oriOrderId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

}

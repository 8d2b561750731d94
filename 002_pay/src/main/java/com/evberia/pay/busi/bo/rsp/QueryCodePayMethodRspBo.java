/*
 * Adds a list of QueryCodePayMethodListRspBo entries to BaseRspInfoBO's members. The list is null
 * until set and is stored by reference, and toString shows only this list, not inherited fields.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

import java.util.List;

public class QueryCodePayMethodRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -6485105160142087507L;

	/**
	 * 支付方式列表
	 */
	private List<QueryCodePayMethodListRspBo> payMethodList;

	public List<QueryCodePayMethodListRspBo> getPayMethodList() {
		return payMethodList;
	}

	public void setPayMethodList(List<QueryCodePayMethodListRspBo> payMethodList) {
		this.payMethodList = payMethodList;
	}

	@Override
	public String toString() {
		return "QueryCodePayMethodRspBo [payMethodList=" + payMethodList + "]";
	}
	

}

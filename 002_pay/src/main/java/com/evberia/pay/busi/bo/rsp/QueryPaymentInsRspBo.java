/*
 * Wraps a list of QueryPaymentInsBo entries in a BaseRspInfoBO response. The setter keeps the
 * given list itself rather than a copy, an unset list stays null, and toString prints only the
 * list.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;
import com.evberia.pay.busi.bo.QueryPaymentInsBo;

import java.util.List;

public class QueryPaymentInsRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -5852402700655802788L;
	
	
	private List<QueryPaymentInsBo> infoPaymentInsBoList ;


	public List<QueryPaymentInsBo> getInfoPaymentInsBoList() {
		return infoPaymentInsBoList;
	}


	public void setInfoPaymentInsBoList(List<QueryPaymentInsBo> infoPaymentInsBoList) {
		this.infoPaymentInsBoList = infoPaymentInsBoList;
	}


	@Override
	public String toString() {
		return "QueryPaymentInsRspBo [infoPaymentInsBoList=" + infoPaymentInsBoList + "]";
	}
	


}

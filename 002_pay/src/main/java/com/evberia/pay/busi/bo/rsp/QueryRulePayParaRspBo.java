/*
 * Response bean adding a list of QueryRulePayParaListRspBo rate entries to BaseRspInfoBO. The list
 * is kept by reference and is null until set, and it is the only thing toString prints.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

import java.util.List;

/**
 * ISV服务费率列表返回实体
 */
public class QueryRulePayParaRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 7104202701338250161L;
	
	/**
	 * 支付费率列表
	 */
	private List<QueryRulePayParaListRspBo> paraList;

	public List<QueryRulePayParaListRspBo> getParaList() {
		return paraList;
	}

	public void setParaList(List<QueryRulePayParaListRspBo> paraList) {
		this.paraList = paraList;
	}

	@Override
	public String toString() {
		return "QueryRulePayParaRspBo [paraList=" + paraList + "]";
	}
	
	

}

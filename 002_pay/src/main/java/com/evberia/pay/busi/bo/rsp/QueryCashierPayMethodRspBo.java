/*
 * Response bean that adds a list of PayMethodBo entries to BaseRspInfoBO. The setter keeps the
 * caller's list reference, and toString prints the list through each element's own toString.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;
import com.evberia.pay.busi.bo.PayMethodBo;

import java.util.List;

public class QueryCashierPayMethodRspBo extends BaseRspInfoBO{

	private static final long serialVersionUID = -8013040623374376815L;
	
	private List<PayMethodBo> codePayMethodList;

	public List<PayMethodBo> getCodePayMethodList() {
		return codePayMethodList;
	}

	public void setCodePayMethodList(List<PayMethodBo> codePayMethodList) {
		this.codePayMethodList = codePayMethodList;
	}

	@Override
	public String toString() {
		return "QueryCashierPayMethodRspBo [codePayMethodList=" + codePayMethodList + "]";
	}
	
	
	
	
	

}

/*
 * Response bean that extends BaseRspInfoBO with one string, cashierTemplate; its toString prints
 * only that field, leaving out every inherited member.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class AddCashierTemplateRspBo extends BaseRspInfoBO{

	private static final long serialVersionUID = 1365214270453924435L;
	
	
	private String cashierTemplate;

	public String getCashierTemplate() {
		return cashierTemplate;
	}

	public void setCashierTemplate(String cashierTemplate) {
		this.cashierTemplate = cashierTemplate;
	}

	@Override
	public String toString() {
		return "AddCashierTemplateRspBo [cashierTemplate=" + cashierTemplate + "]";
	}
	
	
	

}

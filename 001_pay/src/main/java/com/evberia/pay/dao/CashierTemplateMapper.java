/*
 * Declares create, query, update and delete for cashier templates. Every call takes one
 * CashierTemplatePo, used either as the row to write or as the filter to match.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.CashierTemplatePo;

import java.util.List;

public interface CashierTemplateMapper{
	
	//创建收银台模板(一系列收银台样式关联关系)
	int createCashierTemplate(CashierTemplatePo cashierTemplate);
	//查询收银台模板(一系列收银台样式关联关系)
	List<CashierTemplatePo> queryCashierTemplateByCondition(CashierTemplatePo cashierTemplate);
	//修改收银台模板(一系列收银台样式关联关系)
	int updateCashierTemplate(CashierTemplatePo cashierTemplate);
	//删除收银台模板(一系列收银台样式关联关系)
	int deleteCashierTemplate(CashierTemplatePo cashierTemplate);
	
	
}

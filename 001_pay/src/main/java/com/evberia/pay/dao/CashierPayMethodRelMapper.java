/*
 * Declares persistence for the links between a cashier and its payment methods. Create, query and
 * update each take one CashierPayMethodRelPo, three delete variants differ in which of its fields
 * they match, and a bulk lookup takes a list of cashier ids.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.CashierPayMethodRelPo;

import java.util.List;

public interface CashierPayMethodRelMapper{
	
	//收银台与支付方式关联创建(后台配置)
	int createCashierPayMethodRel(CashierPayMethodRelPo cashierpagme);
	//收银台与支付方式关联条件查询(后台配置)
	List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition(CashierPayMethodRelPo cashierpagme);
	//收银台与支付方式关联修改(后台配置)
	int updateCashierPayMethodRel(CashierPayMethodRelPo cashierpagme);
	//收银台与支付方式关联删除(A)支付方式所有渠道删除后走(B)否则就走(C)
	int deleteCashierPayMethodRel(CashierPayMethodRelPo cashierpagme);//A
	//(B)存在很多渠道情况下使用
	int deleteCashierPayMethodRelByCashierId(CashierPayMethodRelPo cashierpagme);
	//(C)存在很多渠道情况下使用
	int deleteCashierPayMethodRelByPayMethod(CashierPayMethodRelPo cashierpagme);
	//按照收银台id集合查询支付方式
	List<CashierPayMethodRelPo> queryCashierPayMethodByCashiers(List<Long> cashiers);
}

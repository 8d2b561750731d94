/*
 * Declares create, query and update of payment-method attributes through one PayParaInfoAttrPo,
 * and two deletes that differ in which of its fields they match on.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PayParaInfoAttrPo;

import java.util.List;

public interface PayParaInfoAttrMapper{
	
	//加入支付方式属性
	int createPayParaInfoAttr(PayParaInfoAttrPo paratattr);
	//查询支付方式属性
	List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition(PayParaInfoAttrPo paratattr);
	//修改支付方式属性
	int updatePayParaInfoAttr(PayParaInfoAttrPo paratattr);
	//按精准条件删除支付方式属性
	int deletePayParaInfoAttr(PayParaInfoAttrPo paratattr);
	//按主表id，支付方式属性名，支付方式属性值，模糊删除支付方式属性
	int deletePayParaInfoAttrByCondition(PayParaInfoAttrPo paratattr);
	
	
}

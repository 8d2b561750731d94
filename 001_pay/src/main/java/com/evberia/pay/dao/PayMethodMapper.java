/*
 * Declares query, create, update and delete of payment methods through one PayMethodPo, plus a
 * bulk lookup by a list of method ids.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PayMethodPo;

import java.util.List;

public interface PayMethodMapper{
	
	//查询支付方式
	List<PayMethodPo> queryPayMethod(PayMethodPo paymentmethod);
	//创建支付方式
	int createPayMethod(PayMethodPo paymentmethod);
	//修改支付方式
	int updatePayMethod(PayMethodPo paymentmethod);
	//删除支付方式
	int deletePayMethodByMethod(PayMethodPo paymentmethod);

	//按照支付方式id集合查询支付方式
	List<PayMethodPo> queryPayMethodByMethods(List<Long> methods);
	
	
}

/*
 * Declares create, query, update and delete of payment parameter info, each taking one
 * PayParaInfoPo as the row or the filter.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PayParaInfoPo;

import java.util.List;

public interface PayParaInfoMapper{
	
	//创建支付方式
	int createPayParaInfo(PayParaInfoPo paranfopo);
	//查询支付方式
	List<PayParaInfoPo> queryPayParaInfoByCondition(PayParaInfoPo paranfopo);
	//修改支付方式  路由标示和支付方式代码不让修改
	int updatePayParaInfo(PayParaInfoPo paranfopo);
	//删除支付方式 按主表id
	int deletePayParaInfo(PayParaInfoPo paranfopo);
	
	
}

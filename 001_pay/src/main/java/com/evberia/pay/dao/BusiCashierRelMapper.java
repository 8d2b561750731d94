package com.evberia.pay.dao;

import com.evberia.pay.dao.po.RelBusiCashierPo;

import java.util.List;

/**
 * One RelBusiCashierPo serves both as the row to write and as the filter for delete and query.
 */
public interface BusiCashierRelMapper{
	
	//创建与收银台的关联关系
	int createBusiCashierRel(RelBusiCashierPo cashierrelpo);
	//修改关联关系  ：可以修改收银台模板id  收银台serviceCodeId
	int updateBusiCashierRel(RelBusiCashierPo cashierrelpo);
	//删除商户与收银台的模板关系 cashierId 必传 serviceCodeId区分单渠道和多渠道
	int deleteBusiCashierRelByCondition(RelBusiCashierPo rel);
	//查询商户与收银台的关系 cashierId 必传 serviceCodeId区分单渠道和多渠道
	List<RelBusiCashierPo> queryBusiCashierRelByCondition(RelBusiCashierPo rel);
}

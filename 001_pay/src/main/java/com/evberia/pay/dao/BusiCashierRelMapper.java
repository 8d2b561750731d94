package com.evberia.pay.dao;

import com.evberia.pay.dao.po.BusiCashierRelPo;

import java.util.List;

/**
 * One BusiCashierRelPo serves both as the row to write and as the filter for delete and query.
 */
public interface BusiCashierRelMapper{
	
	//创建与收银台的关联关系
	int createBusiCashierRel(BusiCashierRelPo cashierrelpo);
	//修改关联关系  ：可以修改收银台模板id  收银台serviceCodeId
	int updateBusiCashierRel(BusiCashierRelPo cashierrelpo);
	//删除商户与收银台的模板关系 cashierId 必传 serviceCodeId区分单渠道和多渠道
	int deleteBusiCashierRelByCondition(BusiCashierRelPo rel);
	//查询商户与收银台的关系 cashierId 必传 serviceCodeId区分单渠道和多渠道
	List<BusiCashierRelPo> queryBusiCashierRelByCondition(BusiCashierRelPo rel);
}

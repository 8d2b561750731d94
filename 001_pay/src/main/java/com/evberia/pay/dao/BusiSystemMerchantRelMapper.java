/*
 * Declares create, query, update and two delete operations for rows linking a system to a
 * merchant. Each takes one BusiSystemMerchantRelPo that carries both the values to write and the
 * fields to match on.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;

import java.util.List;

public interface BusiSystemMerchantRelMapper{
	
	//创建系统与商户关联信息
	int createBusiSystemMerchantRel(BusiSystemMerchantRelPo busisyspo);
	//查询系统与商户关联信息
	List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition(BusiSystemMerchantRelPo busisyspo);
	//修改系统与商户关联信息
	int updateBusiSystemMerchantRel(BusiSystemMerchantRelPo busisyspo);
	//删除系统与商户的关联信息
	int deleteBusiSystemMerchantRel(BusiSystemMerchantRelPo busisyspo);
	//按系统id，请求方式，商户id删除系统与商户关联信息
	int deleteBusiSystemMerchantRelByBusiReqWayMerchant(BusiSystemMerchantRelPo busisyspo);
	
	
	
}

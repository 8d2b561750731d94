/*
 * Declares create, list query, update and delete of merchant info through one MerChantInfoPo. The
 * by-id lookup also takes the whole PO and returns one record.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.MerChantInfoPo;

import java.util.List;

public interface MerChantInfoMapper{
	
	//创建商户信息
	int createMerChantInfo(MerChantInfoPo merchantinfopo);
	//查询商户信息
	List<MerChantInfoPo> queryMerChantInfoByCondition(MerChantInfoPo merchantinfopo);
	//修改商户信息
	int updateMerChantInfo(MerChantInfoPo merchantinfopo);
	//删除商户信息
	int deleteMerChantInfo(MerChantInfoPo merchantinfopo);
	//查询商户信息
	MerChantInfoPo queryMerChantInfoById(MerChantInfoPo merchantinfopo);
	
}

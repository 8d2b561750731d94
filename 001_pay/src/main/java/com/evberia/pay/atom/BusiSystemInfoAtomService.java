/*
 * Declares create, condition query, update and delete operations for BusiSystemInfoPO, each taking
 * the PO as its argument. It also declares a query that takes a list of Long values.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.BusiSystemInfoPO;

import java.util.List;

public interface BusiSystemInfoAtomService {

	public Long crateBusiSystemInfo(BusiSystemInfoPO po);

	public List<BusiSystemInfoPO> queryBusiSystemInfoByCondition(BusiSystemInfoPO po);

	public int updateBusiSystemInfo(BusiSystemInfoPO po);

	public int deleteBusiSystemInfo(BusiSystemInfoPO po);

	public List<BusiSystemInfoPO> queryBusiSystemInfoByBusiList(List<Long> list);

}

/*
 * Declares six operations on BusiSystemMerchantRelPo, each taking the PO: create returning Long, a
 * condition query returning a list, and update plus three deletes returning int.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;

import java.util.List;

public interface BusiSystemMerchantRelAtomService {

	public Long createBusiSystemMerchantRel(BusiSystemMerchantRelPo po);

	public List<BusiSystemMerchantRelPo> queryBusiSystemMerchantByCondition(BusiSystemMerchantRelPo po);

	public int updateBusiSystemMerchantRel(BusiSystemMerchantRelPo po);

	public int deleteBusiSystemMerchantRel(BusiSystemMerchantRelPo po);

	public int deleteBusiSystemMerchantRelByBusiReqWayMerchant(BusiSystemMerchantRelPo po);

	public int deleteBusiSystemMerchantRelByMerchant(BusiSystemMerchantRelPo po);

}

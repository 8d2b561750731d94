/*
 * Declares six operations on MerchantPayMethodRelPo, each taking the PO: create, condition query,
 * update and three deletes whose results are int.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.MerchantPayMethodRelPo;

import java.util.List;

public interface MerchantPayMethodRelAtomService {

	public Long createMerchantPayMethodRel(MerchantPayMethodRelPo po);

	public List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition(MerchantPayMethodRelPo po);

	public int updateMerchantPayMethodRel(MerchantPayMethodRelPo po);

	public int deleteMerchantPayMethodRel(MerchantPayMethodRelPo po);

	public int deleteMerchantPayMethodRelByPayMethod(MerchantPayMethodRelPo po);

	public int deleteMerchantPayMethodRelByMerchantId(MerchantPayMethodRelPo po);

}

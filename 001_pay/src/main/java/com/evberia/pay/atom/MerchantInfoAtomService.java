/*
 * Declares create, condition query, update and delete for MerChantInfoPo; create returns Long,
 * while update and delete return int.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.MerChantInfoPo;

import java.util.List;

public interface MerchantInfoAtomService {

	public Long createMerChantInfo(MerChantInfoPo po);

	public List<MerChantInfoPo> queryMerChantInfoByCondition(MerChantInfoPo po);

	public int updateMerChantInfo(MerChantInfoPo po);

	public int deleteMerChantInfo(MerChantInfoPo po);

}

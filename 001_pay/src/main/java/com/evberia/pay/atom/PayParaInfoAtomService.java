/*
 * Declares create returning Long, a condition query returning a list, and update and delete
 * returning int, each taking a PayParaInfoPo.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.PayParaInfoPo;

import java.util.List;

public interface PayParaInfoAtomService {

	public Long createPayParaInfo(PayParaInfoPo po);

	public List<PayParaInfoPo> queryPayParaInfoByCondition(PayParaInfoPo po);

	public int updatePayParaInfo(PayParaInfoPo po);

	public int deletePayParaInfo(PayParaInfoPo po);

}

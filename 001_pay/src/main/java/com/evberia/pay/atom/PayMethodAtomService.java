/*
 * Declares query, create, update and delete on PayMethodPo, plus a query taking a list of Long
 * values; create returns Long.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.PayMethodPo;

import java.util.List;

public interface PayMethodAtomService {

	public List<PayMethodPo> queryPayMethod(PayMethodPo po);

	public Long createPayMethod(PayMethodPo po);

	public int updatePayMethod(PayMethodPo po);

	public int deletePayMethodByMethod(PayMethodPo po);

	public List<PayMethodPo> queryPayMethodByMethods(List<Long> list);

}

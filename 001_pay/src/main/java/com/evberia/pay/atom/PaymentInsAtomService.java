/*
 * Declares create, update, delete and query on PaymentInsPo, plus a query that takes a list of
 * Long values; create returns a Long.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.PaymentInsPo;

import java.util.List;

public interface PaymentInsAtomService {

	public Long createPaymentInf(PaymentInsPo po);

	public int updatePaymentInf(PaymentInsPo po);

	public int deletePaymentInf(PaymentInsPo po);

	public List<PaymentInsPo> queryPaymentInf(PaymentInsPo po);

	public List<PaymentInsPo> queryPaymentInfByInss(List<Long> list);

}

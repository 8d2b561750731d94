/*
 * Declares one insert of a PtransWxpayPO with no return value.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.PtransWxpayPO;

public interface PtransWxpayAtomService {

	public void insertTransWxpay(PtransWxpayPO po);

}

/*
 * Declares dealCashPay, which may throw any checked Exception to its caller.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CashPayBusiReqBo;
import com.evberia.pay.busi.bo.CashPayBusiRspBo;

public interface CashPayBusiService {

	public CashPayBusiRspBo dealCashPay(CashPayBusiReqBo req) throws Exception;

}

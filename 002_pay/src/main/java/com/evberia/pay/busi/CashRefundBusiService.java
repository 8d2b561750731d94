/*
 * Declares dealCashRefund, which maps a CashRefundReqBo to a CashRefundRspBo without declaring
 * checked exceptions.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CashRefundReqBo;
import com.evberia.pay.busi.bo.CashRefundRspBo;

public interface CashRefundBusiService {

	public CashRefundRspBo dealCashRefund(CashRefundReqBo cashRefundReqBo);

}

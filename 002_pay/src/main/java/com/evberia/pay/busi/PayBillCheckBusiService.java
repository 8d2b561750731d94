/*
 * Declares dealPayBill, which maps a PayBillCheckReqBo to a PayBillCheckRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PayBillCheckReqBo;
import com.evberia.pay.busi.bo.PayBillCheckRspBo;

public interface PayBillCheckBusiService {

	public PayBillCheckRspBo dealPayBill(PayBillCheckReqBo pmcPayBillCheckReqBo);

}

/*
 * Contract that validates a payment-institution request and reports the verdict in a
 * ValidatePaymentInsRspBo, without checked exceptions.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.ValidatePaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.ValidatePaymentInsRspBo;

public interface ValidatePaymentInsBusiService {

	public ValidatePaymentInsRspBo validatePaymentIns(ValidatePaymentInsReqBo bo);

}

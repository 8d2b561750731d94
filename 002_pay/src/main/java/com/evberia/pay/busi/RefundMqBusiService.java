/*
 * Contract that handles one refund message request and returns its result object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.RefundMqReqBo;
import com.evberia.pay.busi.bo.RefundMqRspBo;

public interface RefundMqBusiService {

	public RefundMqRspBo dealRefund(RefundMqReqBo refundMqReqBo);

}

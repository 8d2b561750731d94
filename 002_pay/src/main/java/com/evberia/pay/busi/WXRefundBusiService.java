/*
 * Contract that processes one refund request into a response and may throw any checked Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WXRefundReqBo;
import com.evberia.pay.busi.bo.WXRefundRspBo;

public interface WXRefundBusiService {

	public WXRefundRspBo dealWxRefund(WXRefundReqBo req) throws Exception;

}

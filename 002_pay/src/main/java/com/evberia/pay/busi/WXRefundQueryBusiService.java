/*
 * Contract whose qureyWxRefundStatus method returns the refund status for one request and may
 * throw any checked Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WXRefundQueryBusiReqBO;
import com.evberia.pay.busi.bo.WXRefundQueryBusiRspBO;

public interface WXRefundQueryBusiService {

	public WXRefundQueryBusiRspBO qureyWxRefundStatus(WXRefundQueryBusiReqBO req) throws Exception;

}

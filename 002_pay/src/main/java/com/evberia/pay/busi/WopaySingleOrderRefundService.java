/*
 * Contract that refunds a single order described by a WopaySingleOrderReqBo and returns a refund
 * response object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.WopaySingleOrderReqBo;
import com.evberia.pay.busi.bo.rsp.WopaySingleOrderRefundRspBo;

public interface WopaySingleOrderRefundService {

	public WopaySingleOrderRefundRspBo executeRefund(WopaySingleOrderReqBo bo);

}

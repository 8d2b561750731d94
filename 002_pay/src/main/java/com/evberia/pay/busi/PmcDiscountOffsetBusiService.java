/*
 * Declares dealDiscountOffset, which takes a PmcDiscountOffsetReqBO and returns a
 * DiscountOffsetRspBO reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.PmcDiscountOffsetReqBO;
import com.evberia.pay.busi.bo.rsp.DiscountOffsetRspBO;

public interface PmcDiscountOffsetBusiService {

	public DiscountOffsetRspBO dealDiscountOffset(PmcDiscountOffsetReqBO discountOffsetReqBO);

}

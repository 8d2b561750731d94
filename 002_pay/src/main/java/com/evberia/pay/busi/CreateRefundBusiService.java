/*
 * Declares createRefundOrder, which takes a CreateRefundOrderReqBo and returns a
 * CreateRefundOrderRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CreateRefundOrderReqBo;
import com.evberia.pay.busi.bo.CreateRefundOrderRspBo;

public interface CreateRefundBusiService {

	public CreateRefundOrderRspBo createRefundOrder(CreateRefundOrderReqBo createRefundOrderReqBo);

}

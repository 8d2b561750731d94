/*
 * Declares update, which takes a PayOrderReqBo and returns a PayOrderRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PayOrderReqBo;
import com.evberia.pay.busi.bo.PayOrderRspBo;

public interface PayOrderBusiService {

	public PayOrderRspBo update(PayOrderReqBo payOrderReqBo);

}

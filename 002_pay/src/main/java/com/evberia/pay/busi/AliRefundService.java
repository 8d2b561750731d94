/*
 * Declares processingRefunds, which turns an AliRefundReqBo into an AliRefundRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.AliRefundReqBo;
import com.evberia.pay.busi.bo.AliRefundRspBo;

public interface AliRefundService {

	public AliRefundRspBo processingRefunds(AliRefundReqBo aliRefundReqBo);

}

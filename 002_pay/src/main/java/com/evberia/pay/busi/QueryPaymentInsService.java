/*
 * Contract with one method that maps a payment-institution query request to its response object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.QueryPaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.QueryPaymentInsRspBo;

public interface QueryPaymentInsService {

	public QueryPaymentInsRspBo queryPaymentIns(QueryPaymentInsReqBo bo);

}

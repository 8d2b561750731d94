/*
 * Declares two operations, dealPayPutMq and dealRefundPutMq, that share the same
 * CallBackNoticeReqBo request and CallBackNoticeRspBo reply types.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CallBackNoticeReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeRspBo;

public interface CallBackNoticeService {

	public CallBackNoticeRspBo dealPayPutMq(CallBackNoticeReqBo callBackNoticeReqBo);

	public CallBackNoticeRspBo dealRefundPutMq(CallBackNoticeReqBo callBackNoticeReqBo);

}

/*
 * Declares dealNotice, which maps a CallBackNoticeDealReqBo to a CallBackNoticeDealRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CallBackNoticeDealReqBo;
import com.evberia.pay.busi.bo.CallBackNoticeDealRspBo;

public interface CallBackNoticeDealService {

	public CallBackNoticeDealRspBo dealNotice(CallBackNoticeDealReqBo callBackNoticeDealReqBo);

}

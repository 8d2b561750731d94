/*
 * Declares dealAliNotify, which takes an AlipayNotifyReqBo and returns an AlipayNotifyRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.AlipayNotifyReqBo;
import com.evberia.pay.busi.bo.AlipayNotifyRspBo;

public interface AlipayNotifyBusiService {

	public AlipayNotifyRspBo dealAliNotify(AlipayNotifyReqBo alipayNotifyReqBo);

}

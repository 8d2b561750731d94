/*
 * Declares dealQuery, which maps an AliPayQueryReqBo to an AliPayQueryRspBo result.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.AliPayQueryReqBo;
import com.evberia.pay.busi.bo.AliPayQueryRspBo;

public interface AliPayQueryService {

	public AliPayQueryRspBo dealQuery(AliPayQueryReqBo aliPayQueryReqBo);

}

/*
 * Declares queryPayDetail, which maps an ExternalQueryReqBo to an ExternalQueryRspBo result.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.ExternalQueryReqBo;
import com.evberia.pay.busi.bo.ExternalQueryRspBo;

public interface ExternalQueryBusiSerive {

	public ExternalQueryRspBo queryPayDetail(ExternalQueryReqBo externalQueryReqBo);

}

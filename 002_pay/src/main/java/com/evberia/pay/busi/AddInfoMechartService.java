/*
 * Declares a single-method service contract mapping an AddInfoMechartReqBo request to an
 * AddInfoMechartRspBo response.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.AddInfoMechartReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoMechartRspBo;

public interface AddInfoMechartService {
	
	public AddInfoMechartRspBo addInfoMechart(AddInfoMechartReqBo addInfoMechartReqBo);

}

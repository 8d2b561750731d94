/*
 * Declares deleteInfoMechart, which maps a DeleteInfoMechartReqBo to a DeleteInfoMechartRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.DeleteInfoMechartReqBo;
import com.evberia.pay.busi.bo.rsp.DeleteInfoMechartRspBo;

public interface DeleteInfoMechartService {

	public DeleteInfoMechartRspBo deleteInfoMechart(DeleteInfoMechartReqBo bo);

}

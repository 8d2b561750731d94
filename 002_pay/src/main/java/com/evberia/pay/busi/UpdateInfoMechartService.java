/*
 * Contract whose updateMechant method applies an UpdateInfoMechartReqBo and returns its response,
 * declaring no checked exceptions.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.UpdateInfoMechartReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateInfoMechartRspBo;

public interface UpdateInfoMechartService {

	public UpdateInfoMechartRspBo updateMechant(UpdateInfoMechartReqBo bo);

}

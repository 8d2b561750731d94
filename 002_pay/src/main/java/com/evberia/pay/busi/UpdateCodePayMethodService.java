/*
 * Contract that applies an update request for a code pay method and returns a response object,
 * without checked exceptions.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.UpdateCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateCodePayMethodRspBo;

public interface UpdateCodePayMethodService {

	public UpdateCodePayMethodRspBo updateCodePayMethod(UpdateCodePayMethodReqBo bo);

}

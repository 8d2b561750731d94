/*
 * Declares deleteCodePayMethod, which takes a DeleteCodePayMethodReqBo and returns a
 * DeleteCodePayMethodRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.DeleteCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.DeleteCodePayMethodRspBo;

public interface DeleteCodePayMethodService {

	public DeleteCodePayMethodRspBo deleteCodePayMethod(DeleteCodePayMethodReqBo bo);

}

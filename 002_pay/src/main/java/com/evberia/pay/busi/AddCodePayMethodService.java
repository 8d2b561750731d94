/*
 * Declares one operation that turns an AddCodePayMethodReqBo into an AddCodePayMethodRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.AddCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.AddCodePayMethodRspBo;

public interface AddCodePayMethodService {

	public AddCodePayMethodRspBo addCodePayMethod(AddCodePayMethodReqBo bo);

}

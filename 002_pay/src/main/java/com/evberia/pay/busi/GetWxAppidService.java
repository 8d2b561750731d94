/*
 * Declares getWxAppid, which may throw any checked Exception to its caller.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.GetWxAppidReqBO;
import com.evberia.pay.busi.bo.GetWxAppidRspBO;

public interface GetWxAppidService {

	public GetWxAppidRspBO getWxAppid(GetWxAppidReqBO req) throws Exception;

}

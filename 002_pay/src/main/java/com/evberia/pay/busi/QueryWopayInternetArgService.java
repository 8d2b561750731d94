/*
 * Contract whose single method takes a Wopay internet request and returns the arguments it builds
 * as a response object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.QueryWopayInternetArgReqBo;
import com.evberia.pay.busi.bo.rsp.QueryWopayInternetArgRspBo;

public interface QueryWopayInternetArgService {

	public QueryWopayInternetArgRspBo executeAndGetArg(QueryWopayInternetArgReqBo bo);

}

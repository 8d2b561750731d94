/*
 * Declares delInfoBusiSystem, which takes a DelInfoBusiSystemReqBo and returns a
 * DelInfoBusiSystemRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.DelInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.DelInfoBusiSystemRspBo;

public interface DelInfoBusiSystemService {

	public DelInfoBusiSystemRspBo delInfoBusiSystem(DelInfoBusiSystemReqBo bo);

}

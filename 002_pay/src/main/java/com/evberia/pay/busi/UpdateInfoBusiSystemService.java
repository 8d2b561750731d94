/*
 * Contract that applies a business-system info update request and returns its outcome as a
 * response object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.UpdateInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateInfoBusiSystemRspBo;

public interface UpdateInfoBusiSystemService {

	public UpdateInfoBusiSystemRspBo updateInfoBusiSystem(UpdateInfoBusiSystemReqBo bo);

}

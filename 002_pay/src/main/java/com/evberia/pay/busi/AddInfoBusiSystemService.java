/*
 * Declares one operation that takes an AddInfoBusiSystemReqBo and returns an
 * AddInfoBusiSystemRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.AddInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoBusiSystemRspBo;

public interface AddInfoBusiSystemService {

	public AddInfoBusiSystemRspBo addInfoBusiSystem(AddInfoBusiSystemReqBo bo);

}

/*
 * Declares addInfoSubMechart, which takes an AddInfoSubMechartBusiReqBo and returns an
 * AddInfoSubMechartBusiRspBo reply.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.req.AddInfoSubMechartBusiReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoSubMechartBusiRspBo;

public interface AddInfoSubMechartBusiService {

	public AddInfoSubMechartBusiRspBo addInfoSubMechart(AddInfoSubMechartBusiReqBo bo);

}

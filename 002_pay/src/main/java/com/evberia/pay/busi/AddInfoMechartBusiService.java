/*
 * Declares addInfoMechart, which maps an AddInfoMechartReqBo from the bo package to an
 * AddInfoMechartRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.AddInfoMechartReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoMechartRspBo;

public interface AddInfoMechartBusiService {

	public AddInfoMechartRspBo addInfoMechart(AddInfoMechartReqBo bo);

}

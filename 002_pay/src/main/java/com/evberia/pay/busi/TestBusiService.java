/*
 * Contract that returns a paged list of TestBusiRspBO rows, wrapped in RspPageBO, for one test
 * request.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.TestBusiReqBO;
import com.evberia.pay.busi.bo.TestBusiRspBO;
import com.ohaotian.base.common.bo.RspPageBO;

public interface TestBusiService {

	public RspPageBO<TestBusiRspBO> queryDataList(TestBusiReqBO reqBO);

}

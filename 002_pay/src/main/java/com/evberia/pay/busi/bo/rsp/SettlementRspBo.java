/*
 * Adds no fields to BaseRspInfoBO; its data is all inherited.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class SettlementRspBo extends BaseRspInfoBO{

	private static final long serialVersionUID = 1418076728671308470L;

}

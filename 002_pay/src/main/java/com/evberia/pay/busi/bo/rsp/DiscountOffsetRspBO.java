/*
 * Differs from BaseRspInfoBO only in its type and serialVersionUID; it adds no fields.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class DiscountOffsetRspBO extends BaseRspInfoBO{

	private static final long serialVersionUID = -744549750924062384L;

}

/*
 * Declares nothing beyond serialVersionUID; callers read only inherited BaseRspInfoBO members.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class UpdateCashierTemplateRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 4500049079271400041L;

}

/*
 * Declares no members beyond serialVersionUID, so callers see only BaseRspInfoBO's members.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class DeleteCodePayMethodRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -6632964409335102896L;

}

/*
 * Empty response type for the Wopay internet callback; it adds nothing beyond BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;

public class WopayInternetCallBackRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 3613312598439586298L;

}

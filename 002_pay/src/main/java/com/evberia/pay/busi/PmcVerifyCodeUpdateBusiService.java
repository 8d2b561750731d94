/*
 * Declares PmcVerifyCodeUpdate, which returns nothing and may throw any checked Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcVerifyCodeUpdateReqBO;

public interface PmcVerifyCodeUpdateBusiService {

	public void PmcVerifyCodeUpdate(PmcVerifyCodeUpdateReqBO PmcVerifyCodeUpdateReqBO) throws Exception;

}

/*
 * Declares PmcVerifyCodeLogInsert, which returns nothing and may throw any checked Exception to
 * callers.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcVerifyCodeLogInsertReqBO;

public interface PmcVerifyCodeLogInsertBusiService {

	public void PmcVerifyCodeLogInsert(PmcVerifyCodeLogInsertReqBO pmcVerifyCodeLogInsertReqBO) throws Exception;

}

/*
 * Declares createVerifyCode, which maps a PmcVerifyCodeCreateReqBO to a reply and may throw any
 * checked Exception.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcVerifyCodeCreateReqBO;
import com.evberia.pay.busi.bo.PmcVerifyCodeCreateRspBO;

public interface PmcVerifyCodeCreateBusiService {

	public PmcVerifyCodeCreateRspBO createVerifyCode(PmcVerifyCodeCreateReqBO pmcVerifyCodeCreateReqBO) throws Exception;

}

/*
 * Declares validation, whose signature lets any checked Exception reach the caller.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.DataValidationReqBO;
import com.evberia.pay.busi.bo.DataValidationRspBO;

public interface DataValidationService {

	public DataValidationRspBO validation(DataValidationReqBO reqBo) throws Exception;

}

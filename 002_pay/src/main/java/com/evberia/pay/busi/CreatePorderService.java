/*
 * Declares createPorder, which maps a CreatePorderReqBo to a CreatePorderRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CreatePorderReqBo;
import com.evberia.pay.busi.bo.CreatePorderRspBo;

public interface CreatePorderService {

	public CreatePorderRspBo createPorder(CreatePorderReqBo createPorderReqBo);

}

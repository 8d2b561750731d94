/*
 * Declares createFk, which takes a CreateFkMqReqBo and returns a CreateFkMqRspBo.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CreateFkMqReqBo;
import com.evberia.pay.busi.bo.CreateFkMqRspBo;

public interface CreateFkMqBusiService {

	public CreateFkMqRspBo createFk(CreateFkMqReqBo createFkMqReqBo);

}

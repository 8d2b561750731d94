/*
 * Declares the atom operations on pay transactions: create returns a String, and an update and a
 * query both take a PorderPayTransAtomReqBo and are named for payOrderId. Every method except the
 * PorderPayTransPo query may throw a checked Exception.
 */
package com.evberia.pay.atom;

import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.dao.po.PorderPayTransPo;

import java.util.List;

public interface PorderPayTransAtomService {

	public String createOrderPayTrans(PorderPayTransAtomReqBo req) throws Exception;

	public void updateOrderPayTransByPayOrderId(PorderPayTransAtomReqBo req) throws Exception;

	public PorderPayTransAtomRspBo queryOrderPayTransByPayOrderId(PorderPayTransAtomReqBo req) throws Exception;

	public List<PorderPayTransAtomRspBo> queryOrderPayTransByCondition(PorderPayTransAtomReqBo req) throws Exception;

	public List<PorderPayTransPo> queryOrderPayTrans(PorderPayTransPo po);

}

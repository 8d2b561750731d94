/*
 * Declares the atom operations on refund transactions: create returns a String, and an update and
 * a query are named for refundOrderId. Unlike the pay version, this update returns an int, and
 * every method except the PorderRefundTransPo query may throw a checked Exception.
 */
package com.evberia.pay.atom;

import com.evberia.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.evberia.pay.dao.po.PorderRefundTransPo;

import java.util.List;

public interface PorderRefundTransAtomService {

	public String createOrderRefundTrans(PorderRefundTransAtomReqBo req) throws Exception;

	public int updateOrderRefundTransByRefundOrderId(PorderRefundTransAtomReqBo req) throws Exception;

	public PorderRefundTransAtomRspBo queryOrderRefundTransByRefundOrderId(PorderRefundTransAtomReqBo req) throws Exception;

	public List<PorderRefundTransAtomRspBo> queryOrderRefundTransByCondition(PorderRefundTransAtomReqBo req) throws Exception;

	public List<PorderRefundTransPo> queryOrderRefundTrans(PorderRefundTransPo po);

}

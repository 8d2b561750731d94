/*
 * Declares create, condition query, update and delete for PayParaInfoAttrPo, plus a delete by para
 * id. Unlike the sibling services, its create returns int rather than Long.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.PayParaInfoAttrPo;

import java.util.List;

public interface PayParaInfoAttrAtomService {

	public int createPayParaInfoAttr(PayParaInfoAttrPo po);

	public List<PayParaInfoAttrPo> queryPayParaInfoAttrByCondition(PayParaInfoAttrPo po);

	public int updatePayParaInfoAttr(PayParaInfoAttrPo po);

	public int deletePayParaInfoAttr(PayParaInfoAttrPo po);

	public int deletePayParaInfoAttrByParaId(PayParaInfoAttrPo po);

}

/*
 * Lists the pay methods that match optional filters for pay method id, payment institution id and
 * pay type. A null request is replaced by an empty one, so no filter is applied. Each non-blank id
 * is parsed to a Long and placed on the query object, and each result row is mapped into a list
 * item with its ids rendered as strings. Any exception, including a non-numeric id, is caught and
 * returned as code 8888 with the exception text rather than thrown.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.busi.QueryCodePayMethodService;
import com.evberia.pay.busi.bo.req.QueryCodePayMethodReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCodePayMethodListRspBo;
import com.evberia.pay.busi.bo.rsp.QueryCodePayMethodRspBo;
import com.evberia.pay.dao.po.PayMethodPo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryCodePayMethodServiceImpl implements QueryCodePayMethodService {
	private static final Logger log = LoggerFactory
			.getLogger(QueryCodePayMethodServiceImpl.class);
	@Autowired
	private PayMethodAtomService payMethodAtomService;

	@Override
	public QueryCodePayMethodRspBo queryCodePayMethod(
			QueryCodePayMethodReqBo bo) {
		log.info("查询支付方式入参：" + bo);
		if (bo == null) {
			// With every field unset, none of the conditions below are applied.
			bo = new QueryCodePayMethodReqBo();
		}
		QueryCodePayMethodRspBo retBo = new QueryCodePayMethodRspBo();
		List<QueryCodePayMethodListRspBo> payMethodList = new ArrayList<QueryCodePayMethodListRspBo>();
		try {
			PayMethodPo delPo = new PayMethodPo();
			copyPropertis(bo, delPo);

			if (bo.getPaymentInsId() != null
					&& !bo.getPaymentInsId().trim().isEmpty()) {
				delPo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId()));
			}
			if (bo.getPayMethod() != null && !bo.getPayMethod().trim().isEmpty()) {
				delPo.setPayMethod(Long.valueOf(bo.getPayMethod()));
			}
			List<PayMethodPo> queryPayMethod = payMethodAtomService
					.queryPayMethod(delPo);
			for (PayMethodPo po : queryPayMethod) {
				QueryCodePayMethodListRspBo tbo = new QueryCodePayMethodListRspBo();
				BeanUtils.copyProperties(po, tbo);
				// A null Long becomes the text "null" through the string concatenation.
				tbo.setPayMethod(po.getPayMethod()+"");
				tbo.setPaymentInsId(po.getPaymentInsId()+ "");
				payMethodList.add(tbo);
			}
		} catch (Exception e) {
			retBo.setRspCode("8888");
			retBo.setRspName("查询支付方式异常：" + e);
			return retBo;
		}
		retBo.setPayMethodList(payMethodList);
		retBo.setRspCode("0000");
		retBo.setRspName("支付方式查询成功");
		return retBo;
	}

	/**
	 * Blank strings count as absent, so only non-blank fields become query conditions.
	 * Long.valueOf rejects surrounding spaces, so " 5" throws here and is caught by the caller.
	 */
	private void copyPropertis(QueryCodePayMethodReqBo bo, PayMethodPo delPo) {
		if (bo.getPayMethod() != null && !bo.getPayMethod().trim().isEmpty()) {
			delPo.setPayMethod(Long.valueOf(bo.getPayMethod()));
		}
		if (bo.getPaymentInsId() != null
				&& !bo.getPaymentInsId().trim().isEmpty()) {
			delPo.setPaymentInsId(Long.valueOf(bo.getPaymentInsId()));
		}
		if (bo.getPayType() != null && !bo.getPayType().trim().isEmpty()) {
			delPo.setPayType(bo.getPayType());
		}
	}
}

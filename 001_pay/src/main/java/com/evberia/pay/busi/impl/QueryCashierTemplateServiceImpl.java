/*
 * Looks up one cashier template by its numeric id and returns the template's fields together with
 * every pay-method relation row tied to that id. The string id is checked for blankness, parsed to
 * a Long, and then used as the condition for both the template query and the relation query. Each
 * relation row is copied into a response item, with its numeric ids turned into strings. A null,
 * blank or non-numeric id raises ResourceException, while an id with no matching template returns
 * code 8888 and no relation list.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.CashierPayMethodRelAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.busi.QueryCashierTemplateService;
import com.evberia.pay.busi.bo.req.QueryCashierTemplateReqBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierTemplatePayMethodRelRspBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierTemplateRspBo;
import com.evberia.pay.dao.po.CashierPayMethodRelPo;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryCashierTemplateServiceImpl implements QueryCashierTemplateService {

	private static final Logger log = LoggerFactory
			.getLogger(QueryCashierTemplateServiceImpl.class);

	@Autowired
	private CashierTemplateAtomService cashierTemplateAtomService;
	@Autowired
	private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
	@Override
	public QueryCashierTemplateRspBo queryCashierTemplate(
			QueryCashierTemplateReqBo bo) {
		log.info("查询收银台模板服务入参" + bo);
		QueryCashierTemplateRspBo retBo = new QueryCashierTemplateRspBo();
		validateArg(bo);
		// The 0 is never used: the parse below either assigns a value or throws.
		Long tmpId = 0l;
		try {
			// Long.valueOf does not trim, so an id such as "12 " passes validateArg but fails
			// here.
			tmpId = Long.valueOf(bo.getCashierTemplate());
		} catch (NumberFormatException e) {
			log.error("CashierTemplate必须为数字");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "CashierTemplate必须为数字");
		}

		CashierTemplatePo qryPo = new CashierTemplatePo();
		qryPo.setCashierTemplate(tmpId);
		List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryPo);
		if (queryCashierTemplateByCondition.isEmpty()) {
			retBo.setRspCode("8888");
			retBo.setRspName("该模板不存在");
			return retBo;
		}
		// Only the first match is used. copyProperties copies only properties whose names and
		// types match, so type-mismatched fields such as the id are set by hand afterwards.
		BeanUtils.copyProperties(queryCashierTemplateByCondition.get(0), retBo);
		// Echoes the caller's own text rather than the parsed number, so "007" comes back as "007"
		// although the query used 7.
		retBo.setCashierTemplate(bo.getCashierTemplate());

		List<QueryCashierTemplatePayMethodRelRspBo> relList = new ArrayList<QueryCashierTemplatePayMethodRelRspBo>();
		// The list is attached before it is filled, so a template with no relations still returns
		// an empty list rather than null.
		retBo.setRelList(relList);
		CashierPayMethodRelPo qryRelPo = new CashierPayMethodRelPo();
		qryRelPo.setCashierTemplate(tmpId);
		List<CashierPayMethodRelPo> queryCashierPayMethodRelByCondition = cashierPayMethodRelAtomService.queryCashierPayMethodRelByCondition(qryRelPo);
		for (CashierPayMethodRelPo tp : queryCashierPayMethodRelByCondition) {
			QueryCashierTemplatePayMethodRelRspBo tb = new QueryCashierTemplatePayMethodRelRspBo();
			BeanUtils.copyProperties(tp, tb);
			// Concatenating with "" turns a null Long into the text "null" instead of leaving the
			// field null.
			tb.setPayMethod(tp.getPayMethod() + "");
			tb.setId(tp.getId() + "");
			tb.setCashierTemplate(tp.getCashierTemplate() + "");
			relList.add(tb);

		}
		retBo.setRspCode("0000");
		retBo.setRspName("删除收银台模板成功");
		return retBo;
	}

	private void validateArg(QueryCashierTemplateReqBo bo) {
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"收银台模板查询服务入参bo对象不能为空");
		}
		if (bo.getCashierTemplate() == null
				|| bo.getCashierTemplate().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"收银台模板查询服务入参bo对象属性CashierTemplate不能为空");
		}
	}
}

/*
 * Finds the cashier template for a business id and request way. It looks up the relation between
 * the business and the cashier, takes the template id from the first match, loads that template,
 * and copies it into the response with code "0000". Missing input, no relation, or no template
 * throws a ResourceException.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.QueryCashierService;
import com.evberia.pay.busi.bo.QueryCashierReqBo;
import com.evberia.pay.busi.bo.QueryCashierRspBo;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.ohaotian.base.mq.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @类描述：
 *  按业务和请求方式查询收银台模板
 */
public class QueryCashierServiceImpl implements QueryCashierService {

	private static final Logger log = LoggerFactory.getLogger(QueryCashierServiceImpl.class);

	@Autowired
	private CashierTemplateAtomService CashierTemplateAtomService;
	
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;
	
	@Override
	public QueryCashierRspBo queryCashier(QueryCashierReqBo bo) {
		log.info("收银台查询服务入参："+bo);
		
		validateArg(bo);
		
		QueryCashierRspBo retBo = new QueryCashierRspBo();
		
		//查询业务、收银台相关关系表,确认一条
		RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
		// Long.valueOf throws NumberFormatException when busiId is not numeric. reqWay is passed
		// untrimmed, even though validation trims it to test for blank.
		qryRelPo.setBusiId(Long.valueOf(bo.getBusiId()));
		qryRelPo.setReqWay(bo.getReqWay());
		List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo);
		if (queryRelBusiCashier.isEmpty()) {
			log.error("未查询到对应关系");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "未查询到对应关系");
		}
		//查询收银台模板信息表
		CashierTemplatePo qryCaPo = new CashierTemplatePo();
		// Only the first relation row is used. longValue converts its template id to the long the
		// template query takes.
		qryCaPo.setCashierTemplate(queryRelBusiCashier.get(0).getCashierTemplate().longValue());
		List<CashierTemplatePo> queryCashierTemplateByCondition = CashierTemplateAtomService.queryCashierTemplateByCondition(qryCaPo);
		if (queryCashierTemplateByCondition.isEmpty()) {
			log.error("未查询到该模板信息");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR","未查询到该模板信息");
		}
		CashierTemplatePo cashierTemplatePo = queryCashierTemplateByCondition.get(0);
		// copyProperties copies only properties with matching names and assignable types. The
		// template id is therefore set as text on the next line.
		BeanUtils.copyProperties(cashierTemplatePo, retBo);
		retBo.setCashierTemplate(cashierTemplatePo.getCashierTemplate()+"");
		retBo.setRspCode("0000");
		retBo.setRspName("商户收银台模板查询成功");
		return retBo;
	}


	/**
	 * Rejects a null request and busiId or reqWay values that are null or only whitespace. No
	 * other format checks are made.
	 */
	private void validateArg(QueryCashierReqBo bo) {
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参不能为空！");
		}
		if (bo.getBusiId() == null || bo.getBusiId().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参属性busiId不能为空！");
		}

		if (bo.getReqWay() == null || bo.getReqWay().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询收银台模板出错：入参属性ReqWay不能为空！");
		}
	}

}

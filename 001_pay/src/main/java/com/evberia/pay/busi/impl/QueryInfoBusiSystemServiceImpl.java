/*
 * Returns business systems, each with the request ways and cashier templates linked to it. An
 * optional busiId narrows the system query; a null request throws ResourceException. The service
 * runs one query for the systems, then one relation query per system, and nests the relations
 * under their system. An empty system result returns code 8888 without a list. Numeric ids are
 * converted to strings for the response.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.QueryInfoBusiSystemService;
import com.evberia.pay.busi.bo.QueryInfoBusiSystemBo;
import com.evberia.pay.busi.bo.QueryInfoBusiSystemReqWayBo;
import com.evberia.pay.busi.bo.req.QueryInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoBusiSystemRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class QueryInfoBusiSystemServiceImpl implements QueryInfoBusiSystemService {
	private static final Logger log = LoggerFactory.getLogger(QueryInfoBusiSystemServiceImpl.class);
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;
	
	@Override
	public QueryInfoBusiSystemRspBo queryInfoBusiSystem(QueryInfoBusiSystemReqBo bo) {
		log.info("系统信息查询服务入参：" + bo);
		validateArg(bo);
		QueryInfoBusiSystemRspBo retBo = new QueryInfoBusiSystemRspBo();
		List<QueryInfoBusiSystemBo> infoBusiBoList = new ArrayList<QueryInfoBusiSystemBo>();
		BusiSystemInfoPO po = new BusiSystemInfoPO();
		// An absent or blank busiId leaves the filter unset, so the query gets no busi id
		// condition from here.
		if (bo.getBusiId() != null && !bo.getBusiId().trim().isEmpty()) {
			// A non-numeric busiId throws NumberFormatException, which is not caught in this
			// method.
			po.setBusiId(Long.valueOf(bo.getBusiId()));
		}
		List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(po);
		if(queryBusiSystemInfoByCondition.isEmpty()){
			retBo.setRspCode("8888");
			retBo.setRspName("传了id，但没查询到对应系统信息");
			return retBo;
		}
		for (BusiSystemInfoPO bpo : queryBusiSystemInfoByCondition) {
			Long busiId = bpo.getBusiId();
			QueryInfoBusiSystemBo tbpo = new QueryInfoBusiSystemBo();
			// The item is added before its fields are set. This works because the list holds the
			// same object that the following setters fill in.
			infoBusiBoList.add(tbpo);
			tbpo.setBusiId(busiId + "");
			tbpo.setBusiName(bpo.getBusiName());
			List<QueryInfoBusiSystemReqWayBo> reqWayBoList = new ArrayList<QueryInfoBusiSystemReqWayBo>();
			// The list is attached before the loop, so a system with no relations gets an empty
			// list rather than null.
			tbpo.setReqWayBoList(reqWayBoList );
			RelBusiCashierPo qryRelPo = new RelBusiCashierPo();
			qryRelPo.setBusiId(busiId);
			// One query per system: three systems cost four queries in total.
			List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryRelPo );
			for (RelBusiCashierPo tpo : queryRelBusiCashier) {
				QueryInfoBusiSystemReqWayBo tbrwBo = new QueryInfoBusiSystemReqWayBo();
				tbrwBo.setReqWay(tpo.getReqWay());
				// A null template id becomes the text "null".
				tbrwBo.setCashierTemplate(tpo.getCashierTemplate()+"");
				reqWayBoList.add(tbrwBo);
			}
		}
		retBo.setInfoBusiBoList(infoBusiBoList );
		retBo.setRspCode("0000");
		retBo.setRspName("业务系统查询成功");
		return retBo;
	}
	/**
	 * Only the request object is checked here. A bad busiId is caught later by the parse.
	 */
	private void validateArg(QueryInfoBusiSystemReqBo bo){
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"查询业务系统信息服务入参bo对象不能为空");
		}
	}
}

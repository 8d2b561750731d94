/*
 * Serves the function-layer query for business-system information. It takes a request carrying a
 * busiId and passes only that id to the business-layer QueryInfoBusiSystemService. It then turns
 * the returned systems into a paged response. validateArg runs first, so a null request becomes an
 * empty one. afterCopyData then maps each system, together with its nested request-way list, into
 * function-layer beans. Both the incoming request and the outgoing response are logged as JSON.
 */
package com.evberia.pay.function.impl;

import com.aliyun.openservices.shade.com.alibaba.rocketmq.shade.com.alibaba.fastjson.JSON;
import com.evberia.function.bo.RspPageBO;
import com.evberia.pay.busi.QueryInfoBusiSystemService;
import com.evberia.pay.busi.bo.QueryInfoBusiSystemBo;
import com.evberia.pay.busi.bo.QueryInfoBusiSystemReqWayBo;
import com.evberia.pay.busi.bo.req.QueryInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.QueryInfoBusiSystemRspBo;
import com.evberia.pay.function.QueryInfoBusiSystemFunctionService;
import com.evberia.pay.function.bo.QueryInfoBusiSystemFunctionReqBo;
import com.evberia.pay.function.bo.QueryInfoBusiSystemFunctionRspBo;
import com.evberia.pay.function.bo.QueryInfoBusiSystemReqWayFunctionBo;
import com.haotian.remote.ProxyProvider;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询业务系统信息 function服务ServiceImpl
 */
@ProxyProvider(version = "${PAY_VERSION}", group = "${PAY_GROUP}")
public class QueryInfoBusiSystemFunctionServiceImpl implements QueryInfoBusiSystemFunctionService {

	private static final Logger log = LoggerFactory.getLogger(QueryInfoBusiSystemFunctionServiceImpl.class);

	/**
	 * Injected by Spring; this is the only downstream service the class calls.
	 */
	@Autowired
	private QueryInfoBusiSystemService queryInfoBusiSystemService;

	@Override
	public RspPageBO<QueryInfoBusiSystemFunctionRspBo> queryInfoBusiSystem(QueryInfoBusiSystemFunctionReqBo bo) {
		log.info("查询业务系统信息function服务入参：" + JSON.toJSONString(bo));
		
		RspPageBO<QueryInfoBusiSystemFunctionRspBo> retBo = new RspPageBO<>();

		// 校验入参
		bo = validateArg(bo);

		// 生成service层（业务层）请求的参数
		QueryInfoBusiSystemReqBo qryFunctionBo = new QueryInfoBusiSystemReqBo();
		// bo is non-null here because validateArg ran first; busiId is the only field set on the
		// business request.
		qryFunctionBo.setBusiId(bo.getBusiId());
		
		QueryInfoBusiSystemRspBo queryInfoBusiSystem = queryInfoBusiSystemService.queryInfoBusiSystem(qryFunctionBo);
		// Calling equals on the literal means a null rspCode does not throw; any other code, null
		// included, gives "8888" and leaves rows unset.
		if("0000".equals(queryInfoBusiSystem.getRspCode())){
			List<QueryInfoBusiSystemBo> infoBusiBoList = queryInfoBusiSystem.getInfoBusiBoList();
			List<QueryInfoBusiSystemFunctionRspBo> rows = new ArrayList<QueryInfoBusiSystemFunctionRspBo>();
			
			// rows starts empty and is filled in place, one entry per business system, in the same
			// order as infoBusiBoList.
			afterCopyData(infoBusiBoList, rows);
			retBo.setRows(rows);
			retBo.setRespCode("0000");
			retBo.setRespDesc("查询系统信息成功");
		}else{
			retBo.setRespCode("8888");
			retBo.setRespDesc("失败");
		}
		
		log.info("查询业务系统信息function服务出参：" + JSON.toJSONString(retBo));
		return retBo;
	}

	private void afterCopyData(List<QueryInfoBusiSystemBo> infoBusiBoList,
			List<QueryInfoBusiSystemFunctionRspBo> rows) {
		
		for(QueryInfoBusiSystemBo tbo:infoBusiBoList){
			QueryInfoBusiSystemFunctionRspBo trspBo = new QueryInfoBusiSystemFunctionRspBo();
			// copyProperties copies same-named properties from tbo onto trspBo; the nested
			// request-way list is rebuilt separately below because its element type differs.
			BeanUtils.copyProperties(tbo, trspBo);
			rows.add(trspBo);
			
			List<QueryInfoBusiSystemReqWayBo> reqList = tbo.getReqWayBoList();
			List<QueryInfoBusiSystemReqWayFunctionBo> rspList = new ArrayList<QueryInfoBusiSystemReqWayFunctionBo>();
			// The fresh list is attached before it is filled, replacing anything the copy put in
			// reqWayBoList; the loop below fills it through the same reference.
			trspBo.setReqWayBoList(rspList);
			for(QueryInfoBusiSystemReqWayBo treqBo:reqList){
				QueryInfoBusiSystemReqWayFunctionBo trspReqwayBo = new QueryInfoBusiSystemReqWayFunctionBo();
				BeanUtils.copyProperties(treqBo, trspReqwayBo);
				rspList.add(trspReqwayBo);
			}
		}
	}

	/**
	 * Returns the given request, or a new default one for null, so the caller can read its fields
	 * without a null check.
	 */
	private QueryInfoBusiSystemFunctionReqBo validateArg(QueryInfoBusiSystemFunctionReqBo bo) {
		if (bo == null) {
			bo = new QueryInfoBusiSystemFunctionReqBo();
		}
		return bo;
	}

}

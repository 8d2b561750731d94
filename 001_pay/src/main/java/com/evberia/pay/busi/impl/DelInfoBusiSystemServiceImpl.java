/*
 * Deletes a business system by its busiId. validateArg checks the request, then the business
 * system record and its links to cashiers are deleted in that order, and a success response is
 * returned. Invalid input throws ResourceException, a non-numeric busiId throws
 * NumberFormatException, and errors from the deletes propagate unchanged.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.DelInfoBusiSystemService;
import com.evberia.pay.busi.bo.req.DelInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.DelInfoBusiSystemRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.ohaotian.base.common.exception.ResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class DelInfoBusiSystemServiceImpl implements DelInfoBusiSystemService {
	private static final Logger log = LoggerFactory.getLogger(DelInfoBusiSystemServiceImpl.class);
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;

	@Override
	public DelInfoBusiSystemRspBo delInfoBusiSystem(DelInfoBusiSystemReqBo bo) {
		// The request is logged through its toString before validation, so a null request is
		// logged as null.
		log.info("业务系统删除服务入参："+bo);
		validateArg(bo);
		DelInfoBusiSystemRspBo retBo = new DelInfoBusiSystemRspBo();
		String busiId = bo.getBusiId();
		//删除业务系统信息
		BusiSystemInfoPO po=new BusiSystemInfoPO();
		// Both deletes are keyed only by busiId; the link delete runs only if the first delete
		// returned normally.
		po.setBusiId(Long.valueOf(busiId));
		busiSystemInfoAtomService.deleteBusiSystemInfo(po);
		//删除业务系统与收银台关联信息
		RelBusiCashierPo qryRelBusiPo = new RelBusiCashierPo();
		qryRelBusiPo.setBusiId(Long.valueOf(busiId));
		relBusiCashierAtomService.deleteRelBusiCashierByBusiId(qryRelBusiPo);
		// The delete calls' results are not checked, so 0000 is returned once both calls return.
		retBo.setRspCode("0000");
		retBo.setRspName("删除成功！");
		return retBo;
	}

	private void validateArg(DelInfoBusiSystemReqBo bo) {
		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象不能为空");
		}
		// A whitespace-only busiId passes this check and then fails in Long.valueOf.
		if (bo.getBusiId() == null || bo.getBusiId().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除业务系统信息服务入参bo对象属性BusiId不能为空");
		}
	}
}

/*
 * Creates a business system record together with its links to cashier templates, inside one
 * transaction. The request is validated first. Then an RSA key pair and a random 32-character sign
 * key are generated and stored with the copied request fields, and the system row is inserted. One
 * relation row is written per template entry, each after confirming that its template exists. The
 * stored row is then read back by its new ID to fill the response, so a missing template or any
 * other unchecked exception undoes every row written so far.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.AddInfoBusiSystemService;
import com.evberia.pay.busi.bo.AddInfoBusiSystemReqAndTempBo;
import com.evberia.pay.busi.bo.req.AddInfoBusiSystemReqBo;
import com.evberia.pay.busi.bo.rsp.AddInfoBusiSystemRspBo;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.evberia.pay.util.RsaEncodeUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 生成业务系统新增服务实现类.
 */
public class AddInfoBusiSystemServiceImpl implements AddInfoBusiSystemService {

	/** The Constant log. */
	private static final Logger log = LoggerFactory.getLogger(AddInfoBusiSystemServiceImpl.class);

	/** The cashier template atom service. 收银台模板原子操作 */
	@Autowired
	private CashierTemplateAtomService cashierTemplateAtomService;

	/** The busi system info atom service. 业务系统信息原子操作 */
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	
	/** The rel busi cashier atom service. 业务系统收银台原子操作 */
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;
	
	@Override
	@Transactional
	public AddInfoBusiSystemRspBo addInfoBusiSystem(AddInfoBusiSystemReqBo bo) {

		log.info("生成业务系统服务入参："+bo);
		
		// Rejects bad input before any key generation or insert, so nothing is written for a
		// malformed request.
		validateArg(bo);

		AddInfoBusiSystemRspBo retBo = new AddInfoBusiSystemRspBo();

		BusiSystemInfoPO addBusiPo = new BusiSystemInfoPO();
		Map<String, String> map = new HashMap<String, String>();
		try {
			// 非对称加密生成公钥、私钥
			map = RsaEncodeUtil.generateRSAKeys();
			// Copies fields with matching names and types from the request; the keys and creation
			// time are set afterwards, so the generated values overwrite anything copied.
			BeanUtils.copyProperties(bo, addBusiPo);
			addBusiPo.setRsaPrivateKey(map.get("private"));
			addBusiPo.setRsaPublicKey(map.get("public"));
			// 生成摘要秘钥
			addBusiPo.setSignKey(RsaEncodeUtil.getRandomStringByLength(32));
			addBusiPo.setCreateTime(new Date());

		} catch (NoSuchAlgorithmException e) {
			log.error("新增业务系统失败：生成公钥私钥异常");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "新增业务系统失败：生成公钥私钥异常");
		}
		// 添加新业务系统
		Long crateBusiSystemInfo = busiSystemInfoAtomService.crateBusiSystemInfo(addBusiPo);
		
		// 获取参数List表
		List<AddInfoBusiSystemReqAndTempBo> reqAndTempList = bo.getReqAndTempList();
		
		// 校验参数收银台模板是否都存在
		for(AddInfoBusiSystemReqAndTempBo tBo : reqAndTempList){
			// 校验模板是否存在
			CashierTemplatePo qryTmpPo = new CashierTemplatePo();
			// Validation has already checked that CashierTemplate parses as a Long.
			qryTmpPo.setCashierTemplate(Long.valueOf(tBo.getCashierTemplate()));
			// Templates are checked one entry at a time, so the first missing template stops the
			// loop and later entries are never examined.
			List<CashierTemplatePo> queryCashierTemplateByCondition = cashierTemplateAtomService.queryCashierTemplateByCondition(qryTmpPo);
			// The business system row and earlier relations are already written when a later
			// template is missing; the exception rolls them back.
			if(queryCashierTemplateByCondition.isEmpty()){
				log.error("模板"+tBo.getCashierTemplate()+"不存在");
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "模板"+tBo.getCashierTemplate()+"不存在");
			}
			RelBusiCashierPo relBCPo = new RelBusiCashierPo();
			BeanUtils.copyProperties(tBo, relBCPo);
			// Each relation points at the ID returned by the insert above, tying every template
			// entry to the new system.
			relBCPo.setBusiId(crateBusiSystemInfo);
			// Set explicitly because the request carries the template ID as a string while the
			// relation record takes a Long.
			relBCPo.setCashierTemplate(Long.valueOf(tBo.getCashierTemplate()));
			
			// 维护关系
			relBusiCashierAtomService.createRelBusiCashier(relBCPo);
		
		}
		// 查询新增的业务系统
		BusiSystemInfoPO qryBusiPo = new BusiSystemInfoPO();
		qryBusiPo.setBusiId(crateBusiSystemInfo);
		// Reading the row back returns the stored values, including the generated keys; only the
		// first element is copied, so an empty result would throw IndexOutOfBoundsException.
		List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(qryBusiPo);
		
		// 封装出参
		BeanUtils.copyProperties(queryBusiSystemInfoByCondition.get(0), retBo);
		retBo.setRspCode("0000");
		retBo.setRspName("生成业务系统成功！");
		return retBo;
	}

	/**
	 * 校验方法.
	 *
	 * @param bo the bo
	 */
	private void validateArg(AddInfoBusiSystemReqBo bo) {

		if (bo == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象不能为空");
		}
		if (bo.getBusiName() == null || bo.getBusiName().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性BusiName不能为空");
		}
		if(bo.getState() == null || bo.getState().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性State不能为空");
		}
		// State is compared after trimming, so " 1 " is accepted, while any other value such as
		// "2" is rejected with the not-null code.
		if(!"1".equals(bo.getState().trim()) && !"-1".equals(bo.getState().trim()) && !"0".equals(bo.getState().trim())){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性State必须为"+"1"+"，-1"+"或者"+"0");
		}
		List<AddInfoBusiSystemReqAndTempBo> reqAndTempList = bo.getReqAndTempList();
		
		if(reqAndTempList == null || reqAndTempList.isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性ReqAndTempList不能为空");
		}
		// Every entry must be non-null with non-blank ReqWay and numeric CashierTemplate; whether the
		// template exists is checked only after the insert.
		for(AddInfoBusiSystemReqAndTempBo tmpBo:reqAndTempList){
			if(tmpBo == null){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性ReqAndTempList中的对象不能为空");
			}
			if(tmpBo.getReqWay() == null || tmpBo.getReqWay().trim().isEmpty()){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性ReqWay不能为空");
			}
			if(tmpBo.getCashierTemplate() == null || tmpBo.getCashierTemplate().trim().isEmpty()){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性CashierTemplate不能为空");
			}
			try {
				// Parses the untrimmed text: "12" passes, while "1.5", "12a" or " 12" throws
				// NumberFormatException and is rejected, which keeps the later Long.valueOf calls
				// from failing.
				Long.valueOf(tmpBo.getCashierTemplate());
			} catch (NumberFormatException e) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "新增业务系统信息服务入参bo对象的属性ReqAndTempList中的对象的属性CashierTemplate必须为数字");
			}
		}
	}

	
	
}

/*
 * Replaces a merchant's stored configuration with the one carried by a request. The steps are:
 * validate the request, confirm the merchant exists, update the merchant row, then rebuild its
 * business-system access rows and its payment parameters, parameter attributes and pay-method
 * relations. updateMechant drives the whole flow inside one transaction. validateArg runs first
 * and also swaps null reqWayList and rulePayParaList values for empty lists, which lets later
 * loops iterate them without null checks. writeAttrAndMethod is called only after every payment
 * instrument in the request has passed validatePaymentIns. Outcomes are reported through rspCode,
 * with "0000" for success.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.fastjson.JSON;
import com.evberia.pay.atom.BusiSystemInfoAtomService;
import com.evberia.pay.atom.BusiSystemMerchantRelAtomService;
import com.evberia.pay.atom.MerchantInfoAtomService;
import com.evberia.pay.atom.MerchantPayMethodRelAtomService;
import com.evberia.pay.atom.PayParaInfoAtomService;
import com.evberia.pay.atom.PayParaInfoAttrAtomService;
import com.evberia.pay.atom.RelBusiCashierAtomService;
import com.evberia.pay.busi.UpdateInfoMechartService;
import com.evberia.pay.busi.ValidatePaymentInsBusiService;
import com.evberia.pay.busi.bo.UpdateInfoMechartPayMethodBo;
import com.evberia.pay.busi.bo.UpdateInfoMechartPayParaAttrBo;
import com.evberia.pay.busi.bo.UpdateInfoMechartPaymentInsBo;
import com.evberia.pay.busi.bo.UpdateMechartBusiSysBo;
import com.evberia.pay.busi.bo.req.UpdateInfoMechartReqBo;
import com.evberia.pay.busi.bo.req.ValidatePaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateInfoMechartRspBo;
import com.evberia.pay.busi.bo.rsp.ValidatePaymentInsRspBo;
import com.evberia.pay.dao.BusiCashierRelMapper;
import com.evberia.pay.dao.po.BusiSystemInfoPO;
import com.evberia.pay.dao.po.BusiSystemMerchantRelPo;
import com.evberia.pay.dao.po.MerChantInfoPo;
import com.evberia.pay.dao.po.MerchantPayMethodRelPo;
import com.evberia.pay.dao.po.PayParaInfoAttrPo;
import com.evberia.pay.dao.po.PayParaInfoPo;
import com.evberia.pay.dao.po.RelBusiCashierPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

public class UpdateInfoMechartServiceImpl implements UpdateInfoMechartService {
	private static final Logger log = LoggerFactory.getLogger(UpdateInfoMechartServiceImpl.class);
	
	@Autowired
	private MerchantInfoAtomService merchantInfoAtomService;
	@Autowired
	private BusiSystemInfoAtomService busiSystemInfoAtomService;
	@Autowired
	private BusiSystemMerchantRelAtomService busiSystemMerchantRelAtomService;
	@Autowired
	private MerchantPayMethodRelAtomService merchantPayMethodRelAtomService;
	@Autowired
	private PayParaInfoAtomService payParaInfoAtomService;
	@Autowired
	private PayParaInfoAttrAtomService payParaInfoAttrAtomService;
	@Autowired
	private ValidatePaymentInsBusiService validatePaymentInsBusiService;
	@Autowired
	private RelBusiCashierAtomService relBusiCashierAtomService;
	/**
	 * The business system's access modes are read through two different services: this mapper when
	 * checking an explicit access-mode list, and relBusiCashierAtomService when the list is empty
	 * and every registered mode is linked.
	 */
	@Autowired
	private BusiCashierRelMapper busiCashierRelMapper;

	/**
	 * Works by deleting and then recreating. Business-system relations and payment parameters are
	 * removed for the merchant and rebuilt from the request, so anything not in the request is
	 * gone afterwards. Only failures in validateArg propagate as ResourceException. Any exception
	 * after that is caught and answered with rspCode "8888" and a fixed message, and everything the
	 * call wrote is rolled back. This includes the ResourceExceptions thrown below and
	 * NumberFormatException from Long.valueOf.
	 */
	@Override
	@Transactional
	public UpdateInfoMechartRspBo updateMechant(UpdateInfoMechartReqBo bo) {
		 // 校验入参
        log.info("更新商户信息服务入参：" + JSON.toJSONString(bo));
        validateArg(bo);
        UpdateInfoMechartRspBo retBo = new UpdateInfoMechartRspBo();
        
        try {
        	//校验商户是否存在
        	String merchantId = bo.getMerchantId().trim();
        	MerChantInfoPo qryMPo = new MerChantInfoPo();
        	// Validation only checks that merchantId is non-blank. A non-numeric value fails here
        	// and ends in the "8888" response.
        	qryMPo.setMerchantId(Long.valueOf(merchantId));
        	// An empty result means no merchant has this id. The ResourceException thrown below is
        	// caught by the outer catch and turned into the "8888" response, so its message is not
        	// returned to the caller.
        	List<MerChantInfoPo> queryMerChantInfoByCondition = merchantInfoAtomService.queryMerChantInfoByCondition(qryMPo);
        	if(queryMerChantInfoByCondition.isEmpty()){
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新商户失败，商户： " + merchantId + " 不存在");
            }
        	//1 更新商户信息表
        	MerChantInfoPo updateMPo = new MerChantInfoPo();
        	// Copies same-named properties from the request onto the row to update. merchantId and
        	// flag are then set explicitly: the id as a Long parsed from the trimmed string, and
        	// the flag trimmed, so " 1 " is stored as "1".
        	BeanUtils.copyProperties(bo, updateMPo);
        	updateMPo.setMerchantId(Long.valueOf(merchantId));
        	updateMPo.setFlag(bo.getFlag().trim());
        	updateMPo.setUpdateTime(new Date());
			merchantInfoAtomService.updateMerChantInfo(updateMPo);
			
			//2 更新商户与业务系统关系
			//2.1 先删除原数据
			BusiSystemMerchantRelPo delPo = new BusiSystemMerchantRelPo();
			delPo.setMerchantId(Long.valueOf(merchantId));
			// Removing every existing relation for the merchant first makes the rows inserted
			// below the complete new set, instead of an addition to whatever was stored before.
			busiSystemMerchantRelAtomService.deleteBusiSystemMerchantRelByMerchant(delPo);
			//2.2 在新增业务系统信息
			List<UpdateMechartBusiSysBo> infoBusiList = bo.getInfoBusiList();
			// Each listed business system must exist. An empty reqWayList links every access mode
			// registered for that system; validateArg has already turned a null list into an empty
			// one. A non-empty list links only the modes it names.
			for (UpdateMechartBusiSysBo busiBo : infoBusiList) {
				//校验业务系统是否存在
				String busiId = busiBo.getBusiId();
				BusiSystemInfoPO busiPo = new BusiSystemInfoPO();
				busiPo.setBusiId(Long.valueOf(busiId));
				List<BusiSystemInfoPO> queryBusiSystemInfoByCondition = busiSystemInfoAtomService.queryBusiSystemInfoByCondition(busiPo);
				if(queryBusiSystemInfoByCondition.isEmpty()){
					throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "业务系统 " + busiId + " 不存在");
				}
				List<String> reqWayList = busiBo.getReqWayList();
				if(reqWayList == null || reqWayList.isEmpty()){
					//条件里面没有接入方式，新增全量的接入方式
					//查询现有接入方式
					RelBusiCashierPo qryBCRelPo = new RelBusiCashierPo();
					qryBCRelPo.setBusiId(Long.valueOf(busiId));
        			List<RelBusiCashierPo> queryRelBusiCashier = relBusiCashierAtomService.queryRelBusiCashier(qryBCRelPo);
        			if(queryRelBusiCashier.isEmpty()){
						//不应该存在，访问的时候至少有一个接入方式
						throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "业务系统" + busiId + "没有一个接入方式");
					}
        			//遍历所有接入方式进行新增
        			for (RelBusiCashierPo bpo : queryRelBusiCashier) {
        				BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
    					busiMerRelPo.setBusiId(Long.valueOf(busiId));
    					busiMerRelPo.setMerchantId(Long.valueOf(merchantId));
    					busiMerRelPo.setReqWay(bpo.getReqWay());
    					busiMerRelPo.setUpdateTime(new Date());
    					busiSystemMerchantRelAtomService.createBusiSystemMerchantRel(busiMerRelPo);
					}
				} else {
					//条件里面有接入方式，
					//校验接入方式是否在接入方式的关联表里面
					RelBusiCashierPo busiCPo = new RelBusiCashierPo();
					busiCPo.setBusiId(Long.valueOf(busiId));
					List<RelBusiCashierPo> queryBusiCashierRelByCondition = busiCashierRelMapper.queryBusiCashierRelByCondition(busiCPo);
					// The registered modes are gathered into a set so each requested mode is
					// checked with one lookup. For example, registered {"A","B"} and requested
					// ["B","C"] inserts B and then fails on C. A mode repeated in the request is
					// inserted once per occurrence, because only the registered modes are
					// deduplicated.
					Set<String> busiReqSet = new HashSet<>();
					for (RelBusiCashierPo bpo : queryBusiCashierRelByCondition) {
						busiReqSet.add(bpo.getReqWay());
					}
					//遍历输入的接入方式
					for (String reqStr : reqWayList) {
						// Stops at the first unknown access mode. Rows for earlier entries in the
						// same list have already been created by then, and are rolled back.
						if(busiReqSet.contains(reqStr)){
							//在接入方式的关联表里面，在业务接入方式关联表里面加数据
							BusiSystemMerchantRelPo busiMerRelPo = new BusiSystemMerchantRelPo();
							busiMerRelPo.setBusiId(Long.valueOf(busiId));
							busiMerRelPo.setMerchantId(Long.valueOf(merchantId));
							busiMerRelPo.setUpdateTime(new Date());
							busiMerRelPo.setReqWay(reqStr);
							busiSystemMerchantRelAtomService.createBusiSystemMerchantRel(busiMerRelPo);
						} else {
							//接入方式的关联表里面不存在这个接入方式，报错
							throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "业务系统" + busiId + "无此接入方式：" + reqStr);
						}
					}
				}
			}
			//3 删除商户与支付接口的关联关系，3.1先查出所有paypara-id,删除
			MerchantPayMethodRelPo qryMPRelPo = new MerchantPayMethodRelPo();
			qryMPRelPo.setMerchantId(Long.valueOf(merchantId));
			// The relations are read before the delete below because they are the source used here
			// for the merchant's pay-parameter ids. Once the rows are deleted, those ids can no
			// longer be found this way.
			List<MerchantPayMethodRelPo> queryMerchantPayMethodRelByCondition = merchantPayMethodRelAtomService.queryMerchantPayMethodRelByCondition(qryMPRelPo);
			//3.1 先删除原数据
			MerchantPayMethodRelPo delMerPo = new MerchantPayMethodRelPo();
			delMerPo.setMerchantId(Long.valueOf(merchantId));
			int deleteMerchantPayMethodRelByMerchantId = merchantPayMethodRelAtomService.deleteMerchantPayMethodRelByMerchantId(delMerPo);
			log.info("删除旧的商户-支付关系数据成功：" + deleteMerchantPayMethodRelByMerchantId + "条");
			// For each old relation row, its parameter attributes are deleted and then the
			// parameter record itself. The loop runs once per row, so a parameter id shared by
			// several pay methods (as writeAttrAndMethod creates them) is passed to both deletes
			// once per row.
			for (MerchantPayMethodRelPo mppo : queryMerchantPayMethodRelByCondition) {
				Long payParaId = mppo.getPayParaId();
				PayParaInfoAttrPo delAttrPo = new PayParaInfoAttrPo();
				delAttrPo.setPayParaId(payParaId);
				payParaInfoAttrAtomService.deletePayParaInfoAttrByParaId(delAttrPo);
				PayParaInfoPo delParaPo = new PayParaInfoPo();
				delParaPo.setPayParaId(payParaId);
				payParaInfoAtomService.deletePayParaInfo(delParaPo);
			}
			
			//4 增加商户与支付接口的关联关系，4.1需要对每个支付接口分别检验
			List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList2 = bo.getInfoPaymentInsList();
			//4.1 需要对每个支付接口分别检验
			for (UpdateInfoMechartPaymentInsBo pbo : infoPaymentInsList2) {
				String paymentInsId = pbo.getPaymentInsId();
            	ValidatePaymentInsReqBo validateBo = new ValidatePaymentInsReqBo();
            	validateBo.setPaymentInsId(Long.valueOf(paymentInsId));
            	List<Long> payMethodList = new ArrayList<>();
            	for (UpdateInfoMechartPayMethodBo tmpo : pbo.getPayMethodList()) {
            		payMethodList.add(Long.valueOf(tmpo.getPayMethod()));
				}
            	validateBo.setPayMethodList(payMethodList);
            	List<String> payParaList = new ArrayList<>();
            	validateBo.setPayParaList(payParaList);
            	for (UpdateInfoMechartPayParaAttrBo tmbo : pbo.getRulePayParaList()) {
					payParaList.add(tmbo.getAttrCode());
            	}
            	//4.1 校验
            	ValidatePaymentInsRspBo validatePaymentIns = validatePaymentInsBusiService.validatePaymentIns(validateBo);
            	// Any rspCode other than "0000" aborts the update. The validator's rspName becomes
            	// the exception message, but the catch block below replaces it with its fixed
            	// text.
            	if (!"0000".equals(validatePaymentIns.getRspCode())) {
            		throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", validatePaymentIns.getRspName());
				}   
			}
			//4.2 写数据
			List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList = bo.getInfoPaymentInsList();
			writeAttrAndMethod(infoPaymentInsList, Long.valueOf(merchantId));
			
			// The merchantId returned is the trimmed string, not the raw request value.
			retBo.setMerchantId(merchantId);
			retBo.setRspCode("0000");
			retBo.setRspName("更新商户成功");
			log.info("更新商户信息服务出参：" + JSON.toJSONString(retBo));
			return retBo;
		} catch (Exception e) {
			// Every failure inside the try ends here, including ResourceException,
			// NumberFormatException and exceptions from the atom services. The stack trace goes to
			// standard error, not to the logger.
			e.printStackTrace();
			// The exception is swallowed and a normal response is returned, so the transaction
			// interceptor would otherwise commit. Marking the current transaction rollback-only is
			// what undoes the deletes and inserts made so far. This call requires an active Spring
			// transaction, which @Transactional provides when the method is invoked through the
			// Spring proxy.
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			retBo.setRspCode("8888");
			retBo.setRspName("更新商户异常");
			return retBo;
		}
        
	}
	
	/**
	 * Writes one pay-parameter record per instrument, then attribute rows and pay-method relation
	 * rows that all point to the id returned by createPayParaInfo. For example, merchant 100 and
	 * instrument "3" with two attributes and methods "1","2" give one record named
	 * 商户(100)的支付参数(3), two attribute rows and two relation rows sharing its id. Relies on
	 * validateArg having ensured both lists are non-null.
	 */
	private void writeAttrAndMethod(List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList, Long merchantId){
		for (UpdateInfoMechartPaymentInsBo bo : infoPaymentInsList) {
			List<UpdateInfoMechartPayParaAttrBo> rulePayParaList = bo.getRulePayParaList();
			List<UpdateInfoMechartPayMethodBo> payMethodList = bo.getPayMethodList();
			String paymentInsId = bo.getPaymentInsId();
			//1 增加支付接口后，新增商户支付参数信息
			PayParaInfoPo payParaPo = new PayParaInfoPo();
			payParaPo.setPaymentInsId(Long.valueOf(paymentInsId));
			payParaPo.setParaName("商户(" + merchantId + ")的支付参数(" + paymentInsId + ")");
			payParaPo.setState("1");
			payParaPo.setUpdateTime(new Date());
			Long createPayParaInfo = payParaInfoAtomService.createPayParaInfo(payParaPo);
			//2 增加商户支付参数属性表
			for (UpdateInfoMechartPayParaAttrBo attrBo : rulePayParaList) {
				PayParaInfoAttrPo attrPo = new PayParaInfoAttrPo();
				// Attribute fields are copied by name from the request item. The new parameter id
				// and the update time are then set, because the request item carries neither.
				BeanUtils.copyProperties(attrBo, attrPo);
				attrPo.setPayParaId(createPayParaInfo);
				attrPo.setUpdateTime(new Date());
				payParaInfoAttrAtomService.createPayParaInfoAttr(attrPo);
			}
			//3 插入商户支付接口方式关联关系表
			for (UpdateInfoMechartPayMethodBo meBo : payMethodList) {
				MerchantPayMethodRelPo mPo = new MerchantPayMethodRelPo();
				mPo.setPaymentInsId(Long.valueOf(paymentInsId));
				mPo.setMerchantId(merchantId);
				mPo.setPayMethod(Long.valueOf(meBo.getPayMethod()));
				mPo.setPayParaId(createPayParaInfo);
				mPo.setUpdateTime(new Date());
				merchantPayMethodRelAtomService.createMerchantPayMethodRel(mPo);
			}
		}
	}
	/**
	 * Throws ResourceException with code RSP_CODE_PARA_NOT_NULL on the first rule that fails,
	 * including the flag-value rule, which is not about nullness. Besides checking, it changes the
	 * request: a null reqWayList or rulePayParaList is replaced with an empty list, while a null
	 * payMethodList is rejected. Only presence and non-blankness are checked here; numeric format
	 * of the ids is left to the Long.valueOf calls in updateMechant.
	 */
	private void validateArg(UpdateInfoMechartReqBo bo) {
        if (bo == null) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "更新商户信息服务入参bo对象不能为空");
        }
        if (bo.getMerchantId() == null || bo.getMerchantId().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "更新商户信息服务入参bo对象属性MerchantId不能为空");
        }
        if (bo.getMerchantName() == null || bo.getMerchantName().trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "更新商户信息服务入参bo对象属性MerchantName不能为空");
        }
        String flag = bo.getFlag();
        if (flag == null || flag.trim().isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "更新商户信息服务入参bo对象属性Flag不能为空");
        }
        // The flag is compared after trimming, so only "0" or "1", optionally surrounded by
        // whitespace, passes; values like "2" or "yes" are rejected.
        if (!("1".equals(flag.trim()) || "0".equals(flag.trim()))) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "更新商户信息服务入参bo对象属性Flag属性只能为1(有效)或者0(无效)");
        }
        //业务系统
        List<UpdateMechartBusiSysBo> infoBusiList = bo.getInfoBusiList();
        if (infoBusiList == null || infoBusiList.isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "更新商户信息服务入参bo对象属性infoBusiList不能为空");
        }
        for (UpdateMechartBusiSysBo busiBo : infoBusiList) {
            if (busiBo == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "更新商户信息服务入参bo对象属性infoBusiList中的对象不能为空");
            }
            if (busiBo.getBusiId() == null || busiBo.getBusiId().trim().isEmpty()) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "更新商户信息服务入参bo对象属性infoBusiList中的对象的属性BusiId不能为空");
            }
            List<String> reqWayList = busiBo.getReqWayList();
            // A null access-mode list is allowed and becomes empty, which updateMechant reads as
            // "link every registered access mode".
            if(reqWayList == null){
            	busiBo.setReqWayList(new ArrayList<>());
            }
        }
        //支付接口
        List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList = bo.getInfoPaymentInsList();
        if (infoPaymentInsList == null || infoPaymentInsList.isEmpty()) {
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                    "更新商户信息服务入参bo对象属性InfoPaymentInsList不能为空");
        }
        for (UpdateInfoMechartPaymentInsBo paymentBo : infoPaymentInsList) {
            if (paymentBo == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象不能为空");
            }
            if (paymentBo.getPaymentInsId() == null || paymentBo.getPaymentInsId().trim().isEmpty()) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PaymentInsId不能为空");
            }
            List<UpdateInfoMechartPayParaAttrBo> rulePayParaList = paymentBo.getRulePayParaList();
            // A missing attribute list is allowed and becomes empty. The instrument is then
            // validated with no attribute codes, and its parameter record is written without
            // attribute rows.
            if(rulePayParaList == null){
            	rulePayParaList = new ArrayList<>();
            	paymentBo.setRulePayParaList(rulePayParaList);
            }
            for (UpdateInfoMechartPayParaAttrBo attrBo : rulePayParaList) {
            	if (attrBo == null) {
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                            "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象不能为空");
                }
            	if (attrBo.getAttrCode() == null || attrBo.getAttrCode().trim().isEmpty()) {
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                            "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrCode不能为空");
                }
            	if (attrBo.getAttrValue() == null || attrBo.getAttrValue().trim().isEmpty()) {
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                            "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性RulePayParaList中的对象的属性AttrValue不能为空");
                }
			}
            // The pay-method list may be empty but not null. An empty list passes, and
            // writeAttrAndMethod then creates the parameter record and its attributes without any
            // pay-method relation row.
            List<UpdateInfoMechartPayMethodBo> payMethodList = paymentBo.getPayMethodList();
            if (payMethodList == null) {
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                        "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList不能为空");
            }
            for (UpdateInfoMechartPayMethodBo methodBo : payMethodList) {
            	if (methodBo == null) {
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                            "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象不能为空");
                }
            	// Only blankness is checked; the value must also parse as a Long later, or the
            	// update ends with "8888".
            	if (methodBo.getPayMethod() == null
            			|| methodBo.getPayMethod().trim().isEmpty()) {
                    throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
                            "更新商户信息服务入参bo对象属性InfoPaymentInsList的对象的属性PayMethodList中的对象的属性PayMethod不能为空");
                }
			}
        }
    }
	
}

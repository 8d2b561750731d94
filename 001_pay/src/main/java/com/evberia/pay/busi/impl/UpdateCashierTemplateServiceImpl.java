/*
 * Updates a cashier template and replaces its pay-method relations. updateCashierTemplate runs
 * validateArg and then validatePaymethodsAndDelete. The second checks that every listed pay method
 * parses and exists, then deletes the template's current relation rows. After that the template
 * row is updated and one relation row is created per list entry. Validation failures are thrown as
 * ResourceException rather than returned as a response code.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.CashierPayMethodRelAtomService;
import com.evberia.pay.atom.CashierTemplateAtomService;
import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.busi.UpdateCashierTemplateService;
import com.evberia.pay.busi.bo.req.UpdateCashierTemplatePayMethodRelReqBo;
import com.evberia.pay.busi.bo.req.UpdateCashierTemplateReqBo;
import com.evberia.pay.busi.bo.rsp.UpdateCashierTemplateRspBo;
import com.evberia.pay.dao.po.CashierPayMethodRelPo;
import com.evberia.pay.dao.po.CashierTemplatePo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class UpdateCashierTemplateServiceImpl implements UpdateCashierTemplateService {
	
	private static final Logger log = LoggerFactory.getLogger(UpdateCashierTemplateServiceImpl.class);

	@Autowired
	private CashierTemplateAtomService cashierTemplateAtomService;
	@Autowired
	private CashierPayMethodRelAtomService cashierPayMethodRelAtomService;
	
	@Autowired
	private PayMethodAtomService payMethodAtomService;
	
	/**
	 * Relations are replaced, not merged: a pay method left out of relList loses its link. Each
	 * duplicate entry in relList is inserted again, since nothing here removes duplicates.
	 */
	public UpdateCashierTemplateRspBo updateCashierTemplate(UpdateCashierTemplateReqBo bo){	
		log.info("收银台模板更新服务入参："+bo);
		
		UpdateCashierTemplateRspBo retBo = new UpdateCashierTemplateRspBo();
		
		validateArg(bo);
		
		// Must run before the update below, because it checks pay-method existence and deletes the
		// old relation rows.
		UpdateCashierTemplateRspBo validatePaymethodsAndDelete = validatePaymethodsAndDelete(bo);
        if ("8888".equals(validatePaymethodsAndDelete.getRspCode())) {
            return validatePaymethodsAndDelete;
        }

		//收银台模板内容
        CashierTemplatePo cashierTemplatePo = new CashierTemplatePo();
		// Spring's BeanUtils copies only same-named properties with assignable types, so the
		// String cashierTemplate is not carried into the po and is set by hand. Flag is copied
		// as-is and then overwritten trimmed, so " 1 " becomes "1".
		BeanUtils.copyProperties(bo, cashierTemplatePo);
		cashierTemplatePo.setCashierTemplate(Long.valueOf(bo.getCashierTemplate().trim()));
		cashierTemplatePo.setFlag(bo.getFlag().trim());
		cashierTemplatePo.setUpdateTime(new Date());
		cashierTemplateAtomService.updateCashierTemplate(cashierTemplatePo);
		//收银台模板与支付方式的关系数据
		List<UpdateCashierTemplatePayMethodRelReqBo> list = bo.getRelList();
		for (UpdateCashierTemplatePayMethodRelReqBo tb : list) {
			CashierPayMethodRelPo cashierPayMethodRelPo = new CashierPayMethodRelPo();
			BeanUtils.copyProperties(tb, cashierPayMethodRelPo);
			// This was already parsed once in validatePaymethodsAndDelete, so it cannot fail here.
			cashierPayMethodRelPo.setPayMethod(Long.valueOf(tb.getPayMethod()));
			cashierPayMethodRelPo.setCreateTime(new Date());
			// The template id comes from the request, not from the entry, so every new row points
			// at the template just updated.
			cashierPayMethodRelPo.setCashierTemplate(Long.valueOf(bo.getCashierTemplate().trim()));
			cashierPayMethodRelAtomService.createCashierPayMethodRel(cashierPayMethodRelPo);
		}
		retBo.setRspCode("0000");
		retBo.setRspName("更新收银台模板成功");
		return retBo;
	}
	/**
	 * Returns 0000 once every entry passes, and every failure is thrown instead. Checking all
	 * entries before the delete means a bad or unknown pay method leaves the existing relations in
	 * place.
	 */
	private UpdateCashierTemplateRspBo validatePaymethodsAndDelete(UpdateCashierTemplateReqBo bo){
        UpdateCashierTemplateRspBo retBo = new UpdateCashierTemplateRspBo();
        //验证收银台模板与支付方式的关系数据
        List<UpdateCashierTemplatePayMethodRelReqBo> relList = bo.getRelList();
        Long cId = 0L;
        try{
            // The value is parsed trimmed, as validateArg's blank check reads it.
            cId = Long.valueOf(bo.getCashierTemplate().trim());
        }catch(NumberFormatException e){
            log.error("支付模板id必须为数字");
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "支付模板id必须为数字");
        }
        for (UpdateCashierTemplatePayMethodRelReqBo tb : relList) {
            Long pm = 0L;
            try{
                // Unlike the template id, this is parsed untrimmed, so " 5" passes validateArg's
                // trimmed blank check but is rejected here.
                pm = Long.valueOf(tb.getPayMethod());
            }catch(NumberFormatException e){
                log.error("支付方式必须为数字");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "支付方式必须为数字");
            }
            //查询支付方式是否存在
            PayMethodPo po = new PayMethodPo();
            po.setPayMethod(pm);
            List<PayMethodPo> queryPayMethod = payMethodAtomService.queryPayMethod(po);
            // One query per entry, and an empty result for any entry aborts the whole update.
            if(queryPayMethod.isEmpty()){
                log.error("支付方式" + pm +"不存在");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "支付方式" + pm +"不存在");
            }

        }
        //通过收银台id删除关联表中数据
        CashierPayMethodRelPo cashierPayMethodRelPo = new CashierPayMethodRelPo();
        cashierPayMethodRelPo.setCashierTemplate(cId);
        cashierPayMethodRelAtomService.deleteCashierPayMethodRelByCashierId(cashierPayMethodRelPo);

        retBo.setRspCode("0000");
        return retBo;
    }
	/**
	 * Throws on the first rule that fails, in this order: null request, blank id, name, url or
	 * flag, flag outside 0/1, then an empty relList. Numeric format is left to
	 * validatePaymethodsAndDelete.
	 */
	private void validateArg(UpdateCashierTemplateReqBo bo){
		if(bo == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象不能为空");
		}
		
		if(bo.getCashierTemplate() == null || bo.getCashierTemplate().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性CashierTemplate不能为空");
		}
		
		if(bo.getCashierTemplateName() == null || bo.getCashierTemplateName().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性CashierTemplateName不能为空");
		}
		
		if(bo.getCashierTemplateUrl() == null || bo.getCashierTemplateUrl().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性CashierTemplateUrl不能为空");
		}
		
		if(bo.getFlag() == null || bo.getFlag().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性Flag不能为空");
		}else{
			// Only "0" or "1" is accepted after trimming. The trimmed value is what is
			// later stored in the po.
			if(!("1".equals(bo.getFlag().trim()) || "0".equals(bo.getFlag().trim()))){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性Flag不在定义的范围内(0,1)");
			}
		}
		//验证收银台模板与支付方式的关系数据
		List<UpdateCashierTemplatePayMethodRelReqBo> list = bo.getRelList();
		if(list == null || list.isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性RelList不能为空");
		}else{
			for (UpdateCashierTemplatePayMethodRelReqBo tb : list) {
				// Null entries are rejected here so that later loops can call getPayMethod on each
				// element.
				if(tb == null){
					throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性RelList中的对象不能为空");
				}
				if(tb.getPayMethod() == null || tb.getPayMethod().trim().isEmpty()){
					throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "收银台模板更新服务入参bo对象属性RelList中的对象的属性PayMethod不能为空");
				}
			}
		}
		
	}

}

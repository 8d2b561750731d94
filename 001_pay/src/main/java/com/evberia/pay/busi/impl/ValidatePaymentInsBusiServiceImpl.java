/*
 * Checks a request against the back-office setup of one payment institution. The institution must
 * exist and offer every requested pay method. The set of requested parameter codes must match the
 * institution's configured parameter rules exactly. validateArg runs first and replaces null lists
 * with empty ones, so the later steps can assume both lists are non-null and free of null entries.
 * Any mismatch is raised as a ResourceException rather than returned as a code, so a returned
 * response always carries success code "0000".
 */
package com.evberia.pay.busi.impl;

import com.aliyun.openservices.shade.com.alibaba.rocketmq.shade.com.alibaba.fastjson.JSON;
import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.atom.PayParaRuleAtomService;
import com.evberia.pay.atom.PaymentInsAtomService;
import com.evberia.pay.busi.ValidatePaymentInsBusiService;
import com.evberia.pay.busi.bo.req.ValidatePaymentInsReqBo;
import com.evberia.pay.busi.bo.rsp.ValidatePaymentInsRspBo;
import com.evberia.pay.dao.po.PayMethodPo;
import com.evberia.pay.dao.po.PayParaRulePo;
import com.evberia.pay.dao.po.PaymentInsPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("validatePaymentInsBusiService")
public class ValidatePaymentInsBusiServiceImpl implements
        ValidatePaymentInsBusiService{
    private Logger log = LoggerFactory.getLogger(ValidatePaymentInsBusiServiceImpl.class);

    @Autowired
    private PaymentInsAtomService paymentInsAtomService;

    @Autowired
    private PayMethodAtomService payMethodAtomService;

    @Autowired
    private PayParaRuleAtomService payParaRuleAtomService;

    @Override
    public ValidatePaymentInsRspBo validatePaymentIns(ValidatePaymentInsReqBo bo){
        log.info("校验支付机构的支付参数和支付方式是否符合后台配置入参："+JSON.toJSONString(bo));
        // Must run before anything else: later steps call isEmpty and addAll on the two lists
        // without null checks, and rely on validateArg having swapped null lists for empty ones.
        validateArg(bo);
        ValidatePaymentInsRspBo retBo = new ValidatePaymentInsRspBo();
        Long paymentInsId = bo.getPaymentInsId();
        PaymentInsPo qryPaymentInsPo = new PaymentInsPo();
        qryPaymentInsPo.setPaymentInsId(paymentInsId);
        List<PaymentInsPo> queryPaymentInf = paymentInsAtomService.queryPaymentInf(qryPaymentInsPo);
        // The existence check comes before the pay-method check, so an unknown institution is
        // reported even when the method list is also empty. Only the first matching row is used,
        // and only for the name and id shown in error messages.
        if(queryPaymentInf.isEmpty()){
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "该支付机构不存在" );
        }
        PaymentInsPo paymentInsPo = queryPaymentInf.get(0);
        PayMethodPo qryPaymethodPo = new PayMethodPo();
        qryPaymethodPo.setPaymentInsId(paymentInsId);
        List<PayMethodPo> queryPayMethod = payMethodAtomService.queryPayMethod(qryPaymethodPo);
        // The set holds the pay method codes configured for this institution; duplicates from the
        // query collapse here.
        Set<Long> qryPaymentSet=new HashSet<Long>();
        for(PayMethodPo po:queryPayMethod){
            qryPaymentSet.add(po.getPayMethod());
        }
        List<Long> getPaymethodList = bo.getPayMethodList();
        // The list is never null at this point, but an empty one, including a null list normalised
        // by validateArg, is rejected.
        if(getPaymethodList.isEmpty()){
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "支付方式列表不能为空" );
        }
        Set<Long> inputPaymentSet=new HashSet<Long>();
        inputPaymentSet.addAll(getPaymethodList);
        // Subset test on the de-duplicated input. With configured {1, 2} and input [2, 2, 3], the
        // input set {2, 3} fails on 3. Which missing code is named depends on HashSet iteration
        // order.
        for(Long l:inputPaymentSet){
            if(!qryPaymentSet.contains(l)){
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "支付机构("+paymentInsPo.getPaymentInsName()+":"+paymentInsPo.getPaymentInsId()+")无支付方式："+l );
            }
        }
        PayParaRulePo qryPayParaPo = new PayParaRulePo();
        qryPayParaPo.setPaymentInsId(paymentInsId);
        List<PayParaRulePo> queryPayParaRuleByCondition = payParaRuleAtomService.queryPayParaRuleByCondition(qryPayParaPo);
        Set<String> qryAttrSet=new HashSet<String>();
        // With no parameter rules configured, qryAttrSet stays empty, so the checks below accept
        // only an empty input list.
        if(!queryPayParaRuleByCondition.isEmpty()){
            for(PayParaRulePo ppo:queryPayParaRuleByCondition){
                qryAttrSet.add(ppo.getParameterCode());
            }
        }
        List<String> getPayparalist = bo.getPayParaList();
        Set<String> getPayParaSet=new HashSet<String>();
        getPayParaSet.addAll(getPayparalist);
        // The two loops together require the input code set to equal the configured set. With
        // configured {A, B}, input [A, B, C] fails here on C, and input [A] passes here but fails
        // in the next loop on B.
        for(String s:getPayParaSet){
            if(!qryAttrSet.contains(s)){
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "支付机构("+paymentInsPo.getPaymentInsName()+":"+paymentInsPo.getPaymentInsId()+")无支付参数:"+s );
            }
        }
        for(String s:qryAttrSet){
            if(!getPayParaSet.contains(s)){
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "支付机构("+paymentInsPo.getPaymentInsName()+":"+paymentInsPo.getPaymentInsId()+")中如下参数为必传："+s );
            }
        }
        // Reached only when every check passed; every failure above throws instead of setting a
        // code.
        retBo.setRspName("支付机构参数和支付方式校验成功");
        retBo.setRspCode("0000");
        log.info("校验支付机构的支付参数和支付方式是否符合后台配置出参："+JSON.toJSONString(retBo));
        return retBo;
    }

    /**
     * Rejects a null request, a null institution id, null pay-method entries, and parameter codes
     * that are null or only whitespace. A null list is not an error: an empty list is stored back
     * into the request object, so the caller's object is changed.
     */
    private void validateArg(ValidatePaymentInsReqBo bo) {
        if(bo==null){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "验证支付机构方法和参数服务入参bo对象不能为空" );
        }
        if(bo.getPaymentInsId() == null){
            throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "验证支付机构方法和参数服务入参bo对象的属性PaymentInsId不能为空" );
        }
        List<Long> payMethodList=bo.getPayMethodList();
        if(payMethodList==null){
            payMethodList= new ArrayList<Long>();
            bo.setPayMethodList(payMethodList);
        }
        for(Long l :payMethodList){
            if(l==null){
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "验证支付机构方法和参数服务入参bo对象的属性PayMethodList中的对象不能为空" );
            }
        }
        List<String> payParaList=bo.getPayParaList();
        if(payParaList==null){
            payParaList= new ArrayList<String>();
            bo.setPayParaList(payParaList);
        }
        for(String s:payParaList){
            if(s==null || s.trim().isEmpty()){
                throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "验证支付机构方法和参数服务入参bo对象的属性PayParaList中的对象不能为空" );
            }
        }
    }
}

/*
 * Wraps the payment-institution mapper with argument checks. Create, update and delete each run a
 * private validator before calling the mapper, and create also confirms that a row was written and
 * that an id came back. The two list queries turn a null mapper result into an empty list. Apart
 * from the injected mapper, the class holds no state.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PaymentInsAtomService;
import com.evberia.pay.dao.PaymentInsMapper;
import com.evberia.pay.dao.po.PaymentInsPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("paymentInfAtomService")
public class PaymentInfAtomServiceImpl implements PaymentInsAtomService{

	@Autowired
	private PaymentInsMapper paymentInsMapper;
	
	@Override
	public Long createPaymentInf(PaymentInsPo po) {
		// The validator throws if po is null or its name is blank, and clears any id the caller
		// set, so the id read back after the insert can only come from the mapper.
		this.validateArg(po);
		
		int createPaymentInf = paymentInsMapper.createPaymentInf(po);
		// A count below 1 means no row was inserted, and the method throws instead of returning an
		// id.
		if(createPaymentInf < 1){
			throw new ResourceException("RSP_CODE_DAO_ERROR","插入p_code_pay_method时mapper insert方法返回值小于1，插入失败！");
		}
		
		// The id was cleared before the insert, so a null here means the mapper did not write the
		// generated key back into po.
		if(po.getPaymentInsId() ==null){
			throw new ResourceException("RSP_CODE_DAO_ERROR","插入p_code_pay_method后未返回插入的id");
		}
		
		return po.getPaymentInsId();
	}

	@Override
	public int updatePaymentInf(PaymentInsPo po) {
		// Update and delete only require a non-null PaymentInsId; every other field is passed to
		// the mapper as given, and the mapper's row count is returned unchanged.
		this.validateArgUpdate(po);
		
		return paymentInsMapper.updatePaymentInf(po);
	}

	@Override
	public int deletePaymentInf(PaymentInsPo po) {
		this.validateArgDel(po);
		
		return paymentInsMapper.deletePaymentInf(po);
	}

	@Override
	public List<PaymentInsPo> queryPaymentInf(PaymentInsPo po) {
		// A null filter is replaced by an empty object, so the mapper always receives a non-null
		// argument.
		if(po ==null){
			po = new PaymentInsPo();
		}
		List<PaymentInsPo> queryPaymentInf = paymentInsMapper.queryPaymentInf(po);
		
		// Both null and empty results become a new ArrayList, so callers never get null back.
		if(queryPaymentInf==null || queryPaymentInf.isEmpty()){
			queryPaymentInf = new ArrayList<PaymentInsPo>();
		}
		
		return queryPaymentInf;
	}

	@Override
	public List<PaymentInsPo> queryPaymentInfByInss(List<Long> list) {
		// A null or empty id list is rejected with an exception rather than answered with an empty
		// result.
		if(list==null || list.isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","根据支付机构id查询p_code_pay_method入参list对象不能为空");
		}
		
		List<PaymentInsPo> queryPaymentInfByInss = paymentInsMapper.queryPaymentInfByInss(list);
		if(queryPaymentInfByInss==null){
			return new ArrayList<PaymentInsPo>();
		}
		
		return queryPaymentInfByInss;
	}
	
	//删除入参验证
		private void validateArgDel(PaymentInsPo po) {
			if(po ==null){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除p_code_pay_method入参po对象不能为空");
			}
			
			if(po.getPaymentInsId() == null){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除p_code_pay_method入参属性PaymentInsId不能为空");
			}
		}
	
	//更新入参验证
	private void validateArgUpdate(PaymentInsPo po) {
		if(po ==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新p_code_pay_method入参po对象不能为空");
		}
		
		if(po.getPaymentInsId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新p_code_pay_method入参属性PaymentInsId不能为空");
		}
	}

	//新增入参验证
	private void validateArg(PaymentInsPo po) {
		if(po ==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入p_code_pay_method入参po对象不能为空");
		}
		
		// Any id the caller supplied is dropped here, before the insert.
		if(po.getPaymentInsId() !=null){
			po.setPaymentInsId(null);
		}
		
		// The name is trimmed before the check, so a value such as "  " is rejected just like
		// null.
		if(po.getPaymentInsName() ==null || po.getPaymentInsName().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入p_code_pay_method入参po对象属性PaymentInsName不能为空");
		}
	}

}

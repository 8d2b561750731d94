/*
 * Wraps PayMethodMapper with argument checks for pay method records: query by example, query by a
 * list of method keys, create, update and delete. The payMethod field serves as the key: create
 * clears it and expects the insert to fill it in, while update and delete require it. Failures
 * surface as ResourceException, with RSP_CODE_PARA_NOT_NULL for missing input and
 * RSP_CODE_DAO_ERROR for an insert that returns no row or no key.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PayMethodAtomService;
import com.evberia.pay.dao.PayMethodMapper;
import com.evberia.pay.dao.po.PayMethodPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payMethodAtomService")
public class PayMethodAtomServiceImpl implements PayMethodAtomService {

	@Autowired
	private PayMethodMapper payMethodMapper;

	@Override
	public List<PayMethodPo> queryPayMethod(PayMethodPo po) {
		// A null condition is replaced by an empty object, and a null or empty result comes back
		// as a new empty list.
		if (po == null) {
			po = new PayMethodPo();
		}
		List<PayMethodPo> queryPayMethod = payMethodMapper.queryPayMethod(po);
		if (queryPayMethod == null || queryPayMethod.isEmpty()) {
			return new ArrayList<PayMethodPo>();
		}
		return queryPayMethod;
	}
	@Override
	public Long createPayMethod(PayMethodPo po) {
		validateArg(po);
		int createPayMethod = payMethodMapper.createPayMethod(po );
		if (createPayMethod < 1) {
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入p_code_pay_method时mapper insert方法返回值小于1，插入失败！");
		}
		// payMethod is null going in because validateArg clears it, so a null here means the
		// insert did not return the key.
		if (po.getPayMethod() == null) {
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入p_code_pay_method后未返回插入的id");
		}
		return po.getPayMethod(); // 主键返回
	}

	@Override
	public int updatePayMethod(PayMethodPo po) {
		validateArgUpdate(po);
		return payMethodMapper.updatePayMethod(po);
	}

	@Override
	public int deletePayMethodByMethod(PayMethodPo po) {
		// Delete needs only payMethod; the mapper's count is returned without a check, so 0 is not
		// an error.
		validateArgDel(po);
		
		return payMethodMapper.deletePayMethodByMethod(po);
	}

	@Override
	public List<PayMethodPo> queryPayMethodByMethods(List<Long> list) {
		// Unlike queryPayMethod, a null or empty key list is an error. A non-empty list with no
		// matches still gives an empty list.
		if(list == null || list.isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "根据支付方式list查询p_code_pay_method时入参list不能为空");
		}
			List<PayMethodPo> queryPayMethodByMethods = payMethodMapper.queryPayMethodByMethods(list);
			if (queryPayMethodByMethods == null || queryPayMethodByMethods.isEmpty()) {
				return new ArrayList<PayMethodPo>();
			}
			return queryPayMethodByMethods;
	}

	
	
	private void validateArgDel(PayMethodPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除p_code_pay_method入参po对象不能为空");
		}
		if (po.getPayMethod() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "删除p_code_pay_method入参属性PayMethod不能为空");
		}
	}

	private void validateArgUpdate(PayMethodPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新p_code_pay_method入参po对象不能为空");
		}
		if (po.getPayMethod() == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "更新p_code_pay_method入参属性PayMethod不能为空");
		}
	}

	private void validateArg(PayMethodPo po) {
		if (po == null) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参po对象不能为空");
		}
		if (po.getPayMethod() != null) {
			po.setPayMethod(null);
		}
		// The name must contain a non-blank character, while paymentInsId only needs to be
		// non-null; no other field is checked.
		if (po.getPayMethodName() == null || po.getPayMethodName().trim().isEmpty()) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参属性PayMethodName不能为空");
		}
		if (po.getPaymentInsId() == null ) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "插入p_code_pay_method入参属性PaymentInsId不能为空");
		} 
		
	}

	

}

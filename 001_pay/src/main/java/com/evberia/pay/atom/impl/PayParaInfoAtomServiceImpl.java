/*
 * Wraps PayParaInfoMapper with argument checks for creating, querying, updating and deleting
 * payment parameter rows in P_INFO_PAY_PARA. Each write runs a private validator before the mapper
 * call. The validators throw ResourceException with RSP_CODE_PARA_NOT_NULL, while a failed insert
 * throws RSP_CODE_DAO_ERROR. Creation relies on the mapper writing the generated key back into the
 * passed object. Queries turn a null or empty result into a new empty list.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PayParaInfoAtomService;
import com.evberia.pay.dao.PayParaInfoMapper;
import com.evberia.pay.dao.po.PayParaInfoPo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("payParaInfoAtomService")
public class PayParaInfoAtomServiceImpl implements PayParaInfoAtomService {

	private final static Logger logger = LoggerFactory.getLogger(PayParaInfoAtomServiceImpl.class);
	
	@Autowired
	private PayParaInfoMapper payParaInfoMapper;

	@Override
	public Long createPayParaInfo(PayParaInfoPo po) {
		//就算插入的时候未设置状态字段，也要把状态字段默认为1，表示有效
		validateCreateArt(po);
		
		//设置默认有效状态
		po.setState("1");
		
		//执行插入操作
		int createPayParaInfo = this.payParaInfoMapper.createPayParaInfo(po);
		// An affected-row count below 1 means nothing was inserted, so it is treated as a
		// data-access error instead of being returned.
		if(createPayParaInfo<1){
			logger.error("插入P_INFO_PAY_PARA时mapper返回数字小于1");
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_PAY_PARA，insert sql语句返回的值小于1，没有成功插入数据！");
		}
		// After a successful insert the new key must be on po, because that id is the method's
		// result. A null, zero or negative id is rejected.
		if(po.getPayParaId()==null || po.getPayParaId()<1){
			logger.error("插入P_INFO_PAY_PARA时mapper没有取到返回的id，会后面业务无法正常执行！");
			throw new ResourceException("RSP_CODE_DAO_ERROR", "插入P_INFO_PAY_PARA时mapper没有取到返回的id，会后面业务无法正常执行！");
		}
		
		//成功执行后就会返回主键id值
		return po.getPayParaId();
	}

	@Override
	public List<PayParaInfoPo> queryPayParaInfoByCondition(PayParaInfoPo po) {
		//如果传入的参数为null的，就new一个空的对象
		if(po == null){
			// A null condition is replaced by an empty object, so the mapper always receives a
			// non-null argument.
			po = new PayParaInfoPo(); 
		}
		
		//从DB中查询数据
		List<PayParaInfoPo> queryPayParaInfoByCondition = this.payParaInfoMapper.queryPayParaInfoByCondition(po);
		
		//如果查询没有数据，就返回一个空的list，让后面的业务逻辑正常执行，不要返回空指针。
		if(queryPayParaInfoByCondition == null || queryPayParaInfoByCondition.isEmpty()){
			return new ArrayList<PayParaInfoPo>();
		}
		return queryPayParaInfoByCondition;
	}

	/**
	 * Only payParaId is checked. A result of 0 updated rows is returned to the caller, not thrown
	 * as an error the way create treats a failed insert.
	 */
	@Override
	public int updatePayParaInfo(PayParaInfoPo po) {
		//验证传入参数合法性
		varlidateUpdateArg(po);
		
		//执行更新操作
		int updatePayParaInfo = this.payParaInfoMapper.updatePayParaInfo(po);
		
		//返回更新执行成功时影响的行数
		return updatePayParaInfo;
	}

	@Override
	public int deletePayParaInfo(PayParaInfoPo po) {
		varlidateDelArg(po);
		// Returns the mapper's affected-row count, 0 included.
		int retInt = payParaInfoMapper.deletePayParaInfo(po);
		return retInt;
	}
	
	/**
	 * 
	 * 实现功能：验证删除入参合法性
	 *
	 * @param po
	 */
	private void varlidateDelArg(PayParaInfoPo po){
		if(po ==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除P_INFO_PAY_PARA入参不能为空！");
		}
		if(po.getPayParaId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","删除P_INFO_PAY_PARA入参属性PayParaId不能为空！");
		}
	}

	/**
	 * 
	 * 实现功能：更新P_INFO_PAY_PARA验证入参合法性
	 *
	 * @param po
	 */
	private void varlidateUpdateArg(PayParaInfoPo po){
		if(po ==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新P_INFO_PAY_PARA入参不能为空！");
		}
		
		if(po.getPayParaId() == null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","更新P_INFO_PAY_PARA入参属性PayParaId不能为空！");
		}
		
	
	}
	
	/**
	 * 
	 * 实现功能：验证插入P_INFO_PAY_PARA的入参是否合法
	 *
	 * @param po
	 */
	private void validateCreateArt(PayParaInfoPo po){
		if(po ==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA入参不能为空！");
		}
		//插入前把id置为null
		if(po.getPayParaId()!=null){
			 // Any id supplied by the caller is cleared, so an id present after the insert can
			 // only have been set by the mapper.
			 po.setPayParaId(null);
		}
		// The trim() call makes a name of only spaces count as missing; for example "  " is
		// rejected.
		if(po.getParaName()==null ||po.getParaName().trim().isEmpty()){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA入参属性ParaName不能为空！");
		}
		if(po.getPaymentInsId()==null){
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","插入P_INFO_PAY_PARA入参属性PaymentInsId不能为空！");
		}
	}
}

/*
 * Stores and reads refund-request records. Creating one requires orderId and payOrderId, takes a
 * refund order id made of the configured project name plus a number from the sequence service,
 * stamps the create time and inserts a persistence object copied from the request. Updates and
 * lookups copy the request onto a fresh persistence object for the mapper and turn the resulting
 * rows into response objects. The condition query also requires a nonzero orderId.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PorderRefundTransAtomService;
import com.evberia.pay.atom.SequenceAtomService;
import com.evberia.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderRefundTransAtomRspBo;
import com.evberia.pay.dao.PorderRefundTransMapper;
import com.evberia.pay.dao.po.PorderRefundTransPo;
import com.evberia.pay.dao.po.Sequence;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/***
 * 
 * 原子服务实现类--请求退款表
 *
 */public class PorderRefundTransAtomServiceImpl implements PorderRefundTransAtomService {
	 @Autowired
	 private PorderRefundTransMapper porderRefundTransMapper;
	 
	 @Autowired
	 private SequenceAtomService sequenceAtomService;

	 @Autowired
	 private PayPropertiesVo payPropertiesVo;
	 
	 @Override
	 public String createOrderRefundTrans(PorderRefundTransAtomReqBo req) throws Exception {
		 if(req ==null){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL","退款请求原子服务入参不能为空！");
			}
			if(StringUtils.isEmpty(req.getOrderId())){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL","请求原子服务入参订单编号【orderId】不能为空！");
			}
			if(StringUtils.isEmpty(req.getPayOrderId())){
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL","退款请求原子服务入参发起支付【payOrderId】不能为空！");
			}
			
			// Refund ids come from the same sequence and prefix as pay order ids.
			String refundOrderId = createPayOrderIdNew();

			//将入参对象各属性复制到po
			PorderRefundTransPo po = new PorderRefundTransPo();
			// The refund order id is set after the copy, so it replaces any value carried in the
			// request.
			BeanUtils.copyProperties(req, po);
			po.setRefundOrderId(refundOrderId);
			// Only the create time is set here; the update time keeps whatever the copy left in
			// it.
			po.setCreateTime(new Date());
			
			int count=porderRefundTransMapper.insert(po);
			// A count below 1 means no refund row was written, so no id is returned.
			if(count<1){
				throw  new ResourceException("RSP_CODE_ATOM_SERVICE_ERROR","新增支付请求原子服务，新增失败！");	
			}
			
			
			return refundOrderId;
	 }

	@Override
	public int updateOrderRefundTransByRefundOrderId(PorderRefundTransAtomReqBo req)
			throws Exception {
	//入参验证，如果为空，抛出异常
		if(req==null){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","更新支付请求信息原子服务入参不能为空！");
				}
		if(StringUtils.isEmpty(req.getRefundOrderId())){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","更新支付请求信息原子服务入参【RefundOrderId】不能为空！");
					
				}
		if(StringUtils.isEmpty(req.getOrderId())){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","更新支付请求信息原子服务入参【orderId】不能为空！");
					
				}
		//将入参对象各属性复制到po
		PorderRefundTransPo po = new PorderRefundTransPo();
		BeanUtils.copyProperties(req, po);
		// The update time is set after the copy, so it always replaces any value the request
		// carried.
		po.setUpdateTime(new Date());
		
		// The mapper's row count is returned, so a caller sees 0 when no refund record matched.
		return porderRefundTransMapper.update(po);
	}
	
	private String createPayOrderIdNew(){
		Long sequence = sequenceAtomService.getSequence(new Sequence());
		// With a project name of PAY and a sequence value of 1001, the refund order id is PAY1001.
		String payOrderId=payPropertiesVo.getProjectName()+sequence;
		return payOrderId;					 
	}

	@Override
	public PorderRefundTransAtomRspBo queryOrderRefundTransByRefundOrderId(
			PorderRefundTransAtomReqBo req) throws Exception {
		//入参验证，如果为空，抛出异常
		if(req==null){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","查询支付请求信息原子服务入参不能为空！");
				}
		// This lookup requires payOrderId, and the whole request is copied to the mapper as the
		// filter.
		if(StringUtils.isEmpty(req.getPayOrderId())){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","查询支付请求信息原子服务入参【payOrderId】不能为空！");
					
				}
		
		//将入参对象各属性复制到po
		PorderRefundTransPo po = new PorderRefundTransPo();
		BeanUtils.copyProperties(req, po);
			
		PorderRefundTransPo porderRefundTransPo=porderRefundTransMapper.getOrderRfundTransByPayOrderId(po);
		if(porderRefundTransPo!=null){
			PorderRefundTransAtomRspBo porderPayTransAtomRspBo =new PorderRefundTransAtomRspBo();
			BeanUtils.copyProperties(porderRefundTransPo, porderPayTransAtomRspBo);
			return porderPayTransAtomRspBo;
		}
		// Returns null when the mapper finds no record.
		return null;
	
	}

	@Override
	public List<PorderRefundTransAtomRspBo> queryOrderRefundTransByCondition(
			PorderRefundTransAtomReqBo req) throws Exception {
		PorderRefundTransPo po = new PorderRefundTransPo();
		//入参验证，如果为空，抛出异常
		if(req==null){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","原子服务查询入参不能为空");
				}
		// Here orderId is numeric, and both null and 0 are rejected as missing.
		if(req.getOrderId()==null || req.getOrderId().longValue()==0){
			throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","原子服务查询入参分库建[orderId]不能为空");
		}

				
		//将入参对象各属性复制到po
		BeanUtils.copyProperties(req, po);
			
		List<PorderRefundTransPo> poList = porderRefundTransMapper.getOrderRefundTransByCondition(po);
		List<PorderRefundTransAtomRspBo> rspList = new ArrayList<PorderRefundTransAtomRspBo>();
		// A null or empty mapper result gives an empty list. Otherwise each row is copied into a
		// new response object.
		if(poList != null && poList.size()>0){
			for(PorderRefundTransPo transPo : poList){
				PorderRefundTransAtomRspBo bo = new  PorderRefundTransAtomRspBo();
				BeanUtils.copyProperties(transPo,bo);
				rspList.add(bo);
			}
		}
		return rspList;
	}

	@Override
	public List<PorderRefundTransPo> queryOrderRefundTrans(PorderRefundTransPo po) {
		// A null filter becomes an empty persistence object before it reaches the mapper.
		if(po==null){
			po = new PorderRefundTransPo();
		}
		List<PorderRefundTransPo> queryOrderPayTrans = porderRefundTransMapper.queryOrderRefundTrans(po);
		// Null and empty results both come back as a new empty list.
		if(queryOrderPayTrans ==null || queryOrderPayTrans.isEmpty()){
			return new ArrayList<PorderRefundTransPo>();
		}
		
		return queryOrderPayTrans;
		
	}

}

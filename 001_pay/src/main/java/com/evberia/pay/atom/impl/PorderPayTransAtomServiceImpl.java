/*
 * Stores and reads payment-request records. createOrderPayTrans checks orderId and busiId, builds
 * a pay order id by joining the configured project name and a number from the sequence service,
 * copies the request onto a new persistence object with both timestamps set, inserts it and
 * returns that id. The update and lookups copy the request the same way and pass it to the mapper.
 * The lookups copy each row back into a response object.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.SequenceAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.dao.PorderPayTransMapper;
import com.evberia.pay.dao.po.PorderPayTransPo;
import com.evberia.pay.dao.po.Sequence;
import com.evberia.pay.vo.PayPropertiesVo;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/***
 * 
 * 原子服务实现类--请求支付表
 *
 */
@Service("porderPayTransAtomService")
public class PorderPayTransAtomServiceImpl implements PorderPayTransAtomService {

	@Autowired
	private PorderPayTransMapper porderPayTransMapper;
	@Autowired
	private SequenceAtomService sequenceAtomService;
	
	@Autowired
	private PayPropertiesVo payPropertiesVo;
	
	/***
	 * 创建订单支付相关信息
	 */
	@Override
	public String createOrderPayTrans(PorderPayTransAtomReqBo req)throws Exception {
		//入参验证，如果为空，抛出异常 
		if(req==null){
			throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","新增支付请求原子服务入参不能为空！");
		}
		// Spring's StringUtils.isEmpty counts only null or "" as empty, so a value of "  " passes
		// this check.
		if(StringUtils.isEmpty(req.getOrderId())){
			throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","新增支付请求原子服务入参订单编号【orderId】不能为空！");
			
		}
		if(StringUtils.isEmpty(req.getBusiId())){
			throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","新增支付请求原子服务入参业务系统id【busiId】不能为空！");
		}
		//创建支付系统订单号
		String pay_order_id=createPayOrderIdNew();

		//将入参对象各属性复制到po
		PorderPayTransPo po = new PorderPayTransPo();
		// BeanUtils copies every property whose name and type match, so the pay order id is set
		// after the copy and replaces any value the request carried.
		BeanUtils.copyProperties(req, po);
		po.setPayOrderId(pay_order_id);
		// The two timestamps come from separate Date objects and can differ by a millisecond.
		po.setCreateTime(new Date());
		po.setUpdateTime(new Date());
		
		int count=porderPayTransMapper.insert(po);
		// A count below 1 means nothing was inserted, and the caller gets an exception instead of
		// an id.
		if(count<1){
			throw  new ResourceException("RSP_CODE_ATOM_SERVICE_ERROR","新增支付请求原子服务，新增失败！");	
		}
		
		return pay_order_id;
	}
	/**
	 * 创建支付时产生支付流水号，即pay_order_id 新方法，使用序列
	 */
	private String createPayOrderIdNew(){
		// An empty Sequence object is passed, and the returned number is what keeps each generated
		// id distinct.
		Long sequence = sequenceAtomService.getSequence(new Sequence());
		// With a project name of PAY and a sequence value of 1001, the id is PAY1001.
		String payOrderId=payPropertiesVo.getProjectName()+sequence;
		return payOrderId;					 
	}
	

	/**
	 * 创建支付时产生支付流水号，即pay_order_id 旧方法，不使用序列
	 */
	@SuppressWarnings("unused")
	private String createPayOrderId(){
		Calendar now = Calendar.getInstance();
		String month=Integer.toString(now.get(Calendar.MONTH)+1);
		String day=Integer.toString(now.get(Calendar.DATE));
		String hours=Integer.toString(now.get(Calendar.HOUR_OF_DAY));
		String minutes=Integer.toString(now.get(Calendar.MINUTE));
		String seconds=Integer.toString(now.get(Calendar.SECOND));
		if(month.length()==1){
			month="0"+month;
		}
		if(day.length()==1){
			day="0"+day;
		}
		if(hours.length()==1){
			hours="0"+hours;
		}
		if(minutes.length()==1){
			minutes="0"+minutes;
		}
		if(seconds.length()==1){
			seconds="0"+seconds;
		}
		Long seq=System.currentTimeMillis();
		String pay_order_id=seq.toString().substring(0, 12);
		pay_order_id="CQPAY"+now.get(Calendar.YEAR)+month+day
				+hours+minutes+seconds
				+pay_order_id;
		return pay_order_id;
		
	}

	@Override
	public void updateOrderPayTransByPayOrderId(PorderPayTransAtomReqBo req)
			throws Exception {
		//入参验证，如果为空，抛出异常
		if(req==null){
			throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","更新支付请求信息原子服务入参不能为空！");
		}
		if(StringUtils.isEmpty(req.getPayOrderId())){
			throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","更新支付请求信息原子服务入参【payOrderId】不能为空！");
			
		}
		if(StringUtils.isEmpty(req.getOrderId())){
			throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","更新支付请求信息原子服务入参【orderId】不能为空！");
			
		}
		//将入参对象各属性复制到po
		PorderPayTransPo po = new PorderPayTransPo();
		// Every matching property of the request is copied, so the mapper receives whatever other
		// fields the caller filled in alongside payOrderId and orderId.
		BeanUtils.copyProperties(req, po);
		po.setUpdateTime(new Date());
		
		// The mapper's row count is not returned, so an update that matches no row finishes
		// without error.
		porderPayTransMapper.update(po);
		
	}
	@Override
	public PorderPayTransAtomRspBo queryOrderPayTransByPayOrderId(PorderPayTransAtomReqBo req)
			throws Exception {
		//入参验证，如果为空，抛出异常
		if(req==null){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","查询支付请求信息原子服务入参不能为空！");
				}
		if(StringUtils.isEmpty(req.getPayOrderId())){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","查询支付请求信息原子服务入参【payOrderId】不能为空！");
					
				}
		
		//将入参对象各属性复制到po
		PorderPayTransPo po = new PorderPayTransPo();
		// The whole request is copied, so any other non-null fields travel to the mapper along
		// with payOrderId.
		BeanUtils.copyProperties(req, po);
			
		PorderPayTransPo porderPayTransPo=porderPayTransMapper.getOrderPayTransByPayOrderId(po);
		if(porderPayTransPo!=null){
			PorderPayTransAtomRspBo porderPayTransAtomRspBo =new PorderPayTransAtomRspBo();
			BeanUtils.copyProperties(porderPayTransPo, porderPayTransAtomRspBo);
			return porderPayTransAtomRspBo;
		}
		// Unlike the list queries, this lookup returns null when no record is found.
		return null;
	}
	@Override
	public List<PorderPayTransAtomRspBo> queryOrderPayTransByCondition(
			PorderPayTransAtomReqBo req) throws Exception {
		// The persistence object is created before the null check, but the check throws before it
		// is used.
		PorderPayTransPo po = new PorderPayTransPo();
		//入参验证，如果为空，抛出异常
		if(req==null){
					throw  new ResourceException("RSP_CODE_PARA_NOT_NULL","原子服务查询入参不能为空");
				}
		//将入参对象各属性复制到po
		BeanUtils.copyProperties(req, po);
			
		List<PorderPayTransPo> poList = porderPayTransMapper.getOrderPayTransByCondition(po);
		List<PorderPayTransAtomRspBo> rspList = new ArrayList<PorderPayTransAtomRspBo>();
		// A null or empty mapper result leaves rspList empty. Otherwise each row becomes a new
		// response object, in the mapper's order.
		if(poList != null && poList.size()>0){
			for(PorderPayTransPo transPo : poList){
				PorderPayTransAtomRspBo bo = new  PorderPayTransAtomRspBo();
				BeanUtils.copyProperties(transPo,bo);
				rspList.add(bo);
			}
		}
		return rspList;
	}
	@Override
	public List<PorderPayTransPo> queryOrderPayTrans(PorderPayTransPo po) {
		// A null filter becomes an empty persistence object before it reaches the mapper.
		if(po==null){
			po = new PorderPayTransPo();
		}
		List<PorderPayTransPo> queryOrderPayTrans = porderPayTransMapper.queryOrderPayTrans(po);
		// Null and empty results are both returned as a new empty list.
		if(queryOrderPayTrans ==null || queryOrderPayTrans.isEmpty()){
			return new ArrayList<PorderPayTransPo>();
		}
		
		return queryOrderPayTrans;
		
	}
	

}

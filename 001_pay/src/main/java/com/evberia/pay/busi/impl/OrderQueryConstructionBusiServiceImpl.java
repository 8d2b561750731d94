/*
 * Validates requests, then reads or writes one mapping row through OrderQueryConstructionMapper
 * that links an external order number and business-system ID to a pay-centre record. Both methods
 * follow the same pattern. Argument checks throw ResourceException before any database work. Then
 * the request bean's same-named properties are copied into an OrderQueryConstructionPo and the
 * mapper is called. The outcome is reported through rspCode, "0000" on success and "8888"
 * otherwise. Errors raised inside the try blocks are caught, printed and folded into the response
 * rather than rethrown, so callers must read rspCode.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.evberia.pay.dao.OrderQueryConstructionMapper;
import com.evberia.pay.dao.po.OrderQueryConstructionPo;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 分库建 订单关系表
 *
 */
public class OrderQueryConstructionBusiServiceImpl implements OrderQueryConstructionBusiService{
	private static final Logger log = LoggerFactory.getLogger(OrderQueryConstructionBusiServiceImpl.class);

	/**
	 * Field injection means the instance must come from the Spring container; an instance built
	 * with new leaves this mapper null.
	 */
	@Autowired
	private OrderQueryConstructionMapper orderQueryConstructionMapper;
	
	/**
	 * 根据外部订单号和系统ID 查询支付中心分库建
	 */
	@Override
	public OrderQueryConstructionRspBo queryConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo) {
		// These checks sit outside the try block, so their ResourceExceptions reach the caller
		// instead of becoming an "8888" response; a busiId of 0 is treated as missing.
		if(orderQueryConstructionReqBo==null){
			log.info("根据外部订单号和系统ID 查询支付中心分库建 入参不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","外部查询分库建入参不能为空");
		}
		if(StringUtils.isEmpty(orderQueryConstructionReqBo.getOutOrderId())){
			log.info("根据外部订单号和系统ID 查询支付中心分库建 入参【outOrderId】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","外部查询分库建入参【outOrderId】不能为空");
		}
		if(orderQueryConstructionReqBo.getBusiId()==0){
			log.info("根据外部订单号和系统ID 查询支付中心分库建 入参【busiId】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","外部查询分库建入参【busiId】不能为空");
		}
		OrderQueryConstructionRspBo orderQueryConstructionRspBo = new OrderQueryConstructionRspBo();
		OrderQueryConstructionPo orderQueryConstructionPo;
		try {
			orderQueryConstructionPo = new OrderQueryConstructionPo();
			// Apache BeanUtils takes the destination first and the source second, the reverse of
			// Spring's copyProperties; only properties present by name on both beans are copied.
			BeanUtils.copyProperties(orderQueryConstructionPo, orderQueryConstructionReqBo);
			orderQueryConstructionPo = orderQueryConstructionMapper.queryConstruction(orderQueryConstructionPo);
			// A query that finds no row returns early with rspCode "8888" and no copied fields,
			// without throwing.
			if(orderQueryConstructionPo==null){
				log.info("查询返回参数异常， 未查询到参数");
				orderQueryConstructionRspBo.setRspCode("8888");
				orderQueryConstructionRspBo.setRspName("成功");
				return orderQueryConstructionRspBo;
			}
			// On a hit the direction reverses: the row's fields are copied into the response bean.
			BeanUtils.copyProperties(orderQueryConstructionRspBo, orderQueryConstructionPo);
			orderQueryConstructionRspBo.setRspCode("0000");
			orderQueryConstructionRspBo.setRspName("成功");
		} catch (Exception e) {
			e.printStackTrace();
			orderQueryConstructionRspBo.setRspCode("8888");
			orderQueryConstructionRspBo.setRspName("查询异常"+e.getMessage());
		}
		return orderQueryConstructionRspBo;
	}
	
	/**
	 * 保存关系表
	 */
	@Override
	public OrderQueryConstructionRspBo insertConstruction(OrderQueryConstructionReqBo orderQueryConstructionReqBo) {
		
		if(orderQueryConstructionReqBo==null){
			log.info("新建外部订单号关联分库建入参不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新建外部订单号关联分库建入参不能为空");
		}
		if(StringUtils.isEmpty(orderQueryConstructionReqBo.getOutOrderId())){
			log.info("新建外部订单号关联分库建入参【outOrderId】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新建外部订单号关联分库建入参【outOrderId】不能为空");
		}
		if(orderQueryConstructionReqBo.getBusiId()==0){
			log.info("新建外部订单号关联分库建入参【busiId】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新建外部订单号关联分库建入参【busiId】不能为空");
		}
		// Insert also requires a non-zero orderId, which the query method does not check.
		if(orderQueryConstructionReqBo.getOrderId()==0){
			log.info("新建外部订单号关联分库建入参【orderId】不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","新建外部订单号关联分库建入参【orderId】不能为空");
		}
		OrderQueryConstructionRspBo orderQueryConstructionRspBo = new OrderQueryConstructionRspBo();
		OrderQueryConstructionPo orderQueryConstructionPo;
		int i = 0;
		try {
			orderQueryConstructionPo = new OrderQueryConstructionPo();
			BeanUtils.copyProperties(orderQueryConstructionPo, orderQueryConstructionReqBo);
			i = orderQueryConstructionMapper.insertConstruction(orderQueryConstructionPo);
			// The mapper result is the affected row count; 0 means nothing was inserted and is
			// reported as "8888" without an exception.
			if(i==0){
				log.info("新建外部订单号关联失败");
				orderQueryConstructionRspBo.setRspCode("8888");
				orderQueryConstructionRspBo.setRspName("新建外部订单号关联失败");
			}else{
				orderQueryConstructionRspBo.setRspCode("0000");
				orderQueryConstructionRspBo.setRspName("成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info("新建外部订单号关联失败");
			orderQueryConstructionRspBo.setRspCode("8888");
			orderQueryConstructionRspBo.setRspName("新建外部订单号关联失败:"+e.getMessage());
		}
		
		return orderQueryConstructionRspBo;
	}
}

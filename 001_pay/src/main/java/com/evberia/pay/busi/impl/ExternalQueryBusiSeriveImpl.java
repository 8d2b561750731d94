/*
 * Answers an outside system's query on the payment state of one order. The caller's order number
 * (oriOrderId) and system id (busiId) are first resolved to an internal order id through
 * orderQueryConstructionBusiService. That id and oriOrderId are then used to load the order
 * record. The order's status picks the result: A20 gives FAIL, A00 gives PAYING, and any other
 * status gives SUCCESS, with amounts, times and the pay method filled in. rspCode reports whether
 * the query itself ran, and resultCode reports the payment state. Any exception raised after
 * validation becomes rspCode 8888.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.busi.ExternalQueryBusiSerive;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.bo.ExternalQueryReqBo;
import com.evberia.pay.busi.bo.ExternalQueryRspBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionReqBo;
import com.evberia.pay.busi.bo.OrderQueryConstructionRspBo;
import com.evberia.pay.dao.po.PorderPayTransPo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class ExternalQueryBusiSeriveImpl implements ExternalQueryBusiSerive{
	
	private static final Logger log = LoggerFactory.getLogger(ExternalQueryBusiSeriveImpl.class);
	
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;
	@Autowired
	private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
	
	/**
	 * 外部接口 流水查询接口  查询支付流水
	 * 
	 * @param externalQueryReqBo
	 * @return
	 */
	@Override
	public ExternalQueryRspBo queryPayDetail(ExternalQueryReqBo externalQueryReqBo) {
		
		// 1-参数校验，不能为null
		if (externalQueryReqBo == null) {
			// These checks sit before the try block, so a missing request or order number reaches
			// the caller as a ResourceException rather than as an 8888 response.
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询订单信息，入参不能为空！");
		}
		if (StringUtils.isEmpty(externalQueryReqBo.getOriOrderId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询订单信息，订单号 oriOrderId入参不能为空！");
		}
		if (StringUtils.isEmpty(externalQueryReqBo.getCreateOperId())) {
		}
		
		// 生成rsp对象
		ExternalQueryRspBo externalQueryRspBo = new ExternalQueryRspBo();
		
		try {
			//---- 根据外层单号查询内层订单信息 ----
			OrderQueryConstructionReqBo orderQueryConstructionReqBo = new OrderQueryConstructionReqBo();
			// busiId arrives as a String; if it is null or not numeric, parseLong throws, and the
			// catch below turns that into rspCode 8888.
			orderQueryConstructionReqBo.setBusiId(Long.parseLong(externalQueryReqBo.getBusiId()));  //系统标识
            orderQueryConstructionReqBo.setOutOrderId(externalQueryReqBo.getOriOrderId());  //订单号		
			//调用 p2p查询统一订单关系
			OrderQueryConstructionRspBo constructionRspBo = orderQueryConstructionBusiService.queryConstruction(orderQueryConstructionReqBo);

			//判断接口返回 参数
			if(!"0000".equals(constructionRspBo.getRspCode())){				
				// An unresolved order still carries rspCode 0000, because the query call itself
				// completed; only resultCode FAIL signals that the order was not found.
				externalQueryRspBo.setResultCode("FAIL");
				externalQueryRspBo.setResultMsg("外部订单号 【" + externalQueryReqBo.getOutOrderId() + "】【busiId= "+externalQueryReqBo.getBusiId()+"】订单不存在");
				externalQueryRspBo.setRspCode("0000");
				externalQueryRspBo.setRspName("查询失败");
				return externalQueryRspBo;
			}
			
			//---- 通过渠道订单 查询订单信息 ----
			PorderPo orderInfo = payOrderAtomService.queryPorderByOutOrderId(externalQueryReqBo.getOriOrderId(),
					constructionRspBo.getOrderId());
			
			// The order relation resolved but no order row matched, so this is reported as a
			// completed query with resultCode FAIL and an empty message.
			if (orderInfo == null) {
				externalQueryRspBo.setRspCode("0000");
				externalQueryRspBo.setRspName("查询成功");
				externalQueryRspBo.setResultCode("FAIL");
				externalQueryRspBo.setResultMsg("");
				return externalQueryRspBo;
			}
			
			//---- 封装endRspBo ----
			if("A20".equals(orderInfo.getOrderStatus())){ //失败
				externalQueryRspBo.setRspCode("0000");
				externalQueryRspBo.setRspName("查询成功");
				externalQueryRspBo.setResultCode("FAIL");//支付交易状态 
				externalQueryRspBo.setResultMsg("支付失败");
				return externalQueryRspBo;
			}
			
			// The status checks run in order A20, then A00. Any status other than these two falls
			// through to the SUCCESS branch below.
			if("A00".equals(orderInfo.getOrderStatus())){ //交易处理中
				externalQueryRspBo.setRspCode("0000");
				externalQueryRspBo.setRspName("查询成功");
				externalQueryRspBo.setResultCode("PAYING");//交易处理中
				externalQueryRspBo.setResultMsg("订单未支付");
				return externalQueryRspBo;
			}
			
			//---查询用户支付方式-----根据订单ID 查询支付订单中间表 返回所有支付方式
			Long orderId = orderInfo.getOrderId();
			// Only orderId is set on the probe object, so every pay-transaction row of this order
			// is eligible to match.
			PorderPayTransPo porderPayTransPo = new PorderPayTransPo();
			porderPayTransPo.setOrderId(orderId);
			List<PorderPayTransPo> payTransList  = porderPayTransAtomService.queryOrderPayTrans(porderPayTransPo);
			
			//成功
			externalQueryRspBo.setRspCode("0000");//返回码  0000 成功
			externalQueryRspBo.setRspName("查询成功");//返回描述
			externalQueryRspBo.setCreateOperId(orderInfo.getCreateOperId());//下单操作员 ID 
			externalQueryRspBo.setMerchantId(String.valueOf(orderInfo.getMerchantId()));//商家ID
			// The response's oriOrderId is taken from the request's outOrderId, and its outOrderId
			// from the request's oriOrderId.
			externalQueryRspBo.setOriOrderId(externalQueryReqBo.getOutOrderId());//商家订单ID
			externalQueryRspBo.setOutOrderId(externalQueryReqBo.getOriOrderId());// 原交易系统订单号
			externalQueryRspBo.setPayStatus("SUCCESS");//支付结果
			// Fees are stored as Long values; each passes through MoneyUtil.LongToBigDecimal and
			// is then sent as its String form.
			externalQueryRspBo.setRealFee(String.valueOf(MoneyUtil.LongToBigDecimal(orderInfo.getRealFee())));// 实收金额
			externalQueryRspBo.setRemark(orderInfo.getOutRemark());// 备注
			externalQueryRspBo.setReqWay(orderInfo.getReqWay());// 下单渠道
			externalQueryRspBo.setResultCode("SUCCESS");//交易接口结果
			externalQueryRspBo.setResultMsg("");//返回结果描述
			externalQueryRspBo.setTotalFee(String.valueOf(MoneyUtil.LongToBigDecimal(orderInfo.getTotalFee())));// 订单金额
			externalQueryRspBo.setTradeTime(orderInfo.getTradeTime());// 交易发生时间
			// The transaction serial number sent out is the internal order id, not a pay-channel
			// number.
			externalQueryRspBo.setTransactionsId(String.valueOf(orderInfo.getOrderId()));// 交易流水号
			// Only the first pay-transaction row is reported. If the list is empty, get(0) throws,
			// and the catch returns rspCode 8888 after the success fields above are already set.
			externalQueryRspBo.setPayMethod(String.valueOf(payTransList.get(0).getPayMethod()));// 支付方式
	
		} catch (Exception e) {
			e.printStackTrace();
			log.info("外部系统调用查询订单接口异常："+e.getMessage());
			// Caught exceptions leave resultCode unset and put the exception message into rspName.
			externalQueryRspBo.setRspCode("8888");
			externalQueryRspBo.setRspName("查询失败："+e.getMessage());
		}
		
		return externalQueryRspBo;
	}

}

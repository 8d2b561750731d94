/*
 * Creates a refund order for an existing paid order, plus one refund channel record for each
 * successful payment on it. createRefundOrder converts the request amounts and looks up the
 * original order by the outside refund number and sub-banking id. It then fetches that order's
 * payment records in status A10, writes a new order row of type 02 in status B00, and writes a
 * refund record for each A10 payment. Most failures come back as code 8888 in the response, but a
 * missing original order is thrown as ResourceException. Success returns 0000 with the refund
 * record numbers keyed by pay method.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.atom.PorderPayTransAtomService;
import com.evberia.pay.atom.PorderRefundTransAtomService;
import com.evberia.pay.atom.bo.PorderPayTransAtomReqBo;
import com.evberia.pay.atom.bo.PorderPayTransAtomRspBo;
import com.evberia.pay.atom.bo.PorderRefundTransAtomReqBo;
import com.evberia.pay.busi.CreateRefundBusiService;
import com.evberia.pay.busi.bo.CreateRefundOrderReqBo;
import com.evberia.pay.busi.bo.CreateRefundOrderRspBo;
import com.evberia.pay.busi.bo.RefundMessageBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CreateRefundBusiServiceImpl implements CreateRefundBusiService {
	private static final Logger log = LoggerFactory.getLogger(CreateRefundBusiServiceImpl.class);
	@Autowired
	private PorderRefundTransAtomService porderRefundTransAtomService;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PorderPayTransAtomService porderPayTransAtomService;

	@Override
	public CreateRefundOrderRspBo createRefundOrder(CreateRefundOrderReqBo createRefundOrderReqBo) {
		CreateRefundOrderRspBo createRefundOrderRspBo = new CreateRefundOrderRspBo();
		// orderId holds the same value as subBanking and is used only in the log line when the
		// payment query fails.
		Long orderId = createRefundOrderReqBo.getSubBanking();
		// Long.parseLong runs outside any try block, so a missing or non-numeric busiId throws
		// NumberFormatException out of the method instead of giving code 8888.
		Long busiId = Long.parseLong(createRefundOrderReqBo.getBusiId());
		String outOrderId = createRefundOrderReqBo.getOutOrderId();
		String outRefundId = createRefundOrderReqBo.getOutRefundId();
		Long subBanking = createRefundOrderReqBo.getSubBanking();
		String orderType = createRefundOrderReqBo.getOrderType();
		// Both amounts start at 0, and the method returns early if either conversion fails.
		Long totalFee = 0L;
		Long refundFee = 0L;
		try {
			// 转换金额
			totalFee = MoneyUtil.BigDecimal2Long(new BigDecimal(createRefundOrderReqBo.getTotalFee()));
			refundFee = MoneyUtil.BigDecimal2Long(new BigDecimal(createRefundOrderReqBo.getRefundFee()));

		} catch (Exception e) {
			e.printStackTrace();
			log.info("数据转换异常 ："+e.getMessage());
			createRefundOrderRspBo.setRspCode("8888");
			createRefundOrderRspBo.setRspName("数据转换异常 ："+e.getMessage());
			return createRefundOrderRspBo;
		}
		// 根据外部退款号查询订单信息（订单表）
		PorderPo orderInfo = payOrderAtomService.queryPorderByOutOrderId(outRefundId, subBanking);
		if (orderInfo == null) {
			log.info("未查询到订单信息");
			// Unlike the other failures, a missing order is thrown rather than returned as code
			// 8888.
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL",
					"外部订单号 【" + outRefundId + "】【busiId =" + busiId + "】 不存在");
		}
		PorderPayTransAtomReqBo orderPayTransAtomReq = new PorderPayTransAtomReqBo();
		orderPayTransAtomReq.setOrderId(orderInfo.getOrderId());
		// Only payment records in status A10 are requested; the loop below checks each record's
		// status again.
		orderPayTransAtomReq.setOrderStatus("A10");
		List<PorderPayTransAtomRspBo> transAtomList = null;
		// 通过orderId 查询状态为A10的支付记录
		try {
			transAtomList = porderPayTransAtomService.queryOrderPayTransByCondition(orderPayTransAtomReq);
		} catch (Exception e) {
			e.printStackTrace();
			log.info("查询支付订单异常：orderId =" + orderId);
			createRefundOrderRspBo.setRspCode("8888");
			createRefundOrderRspBo.setRspName("查询支付订单异常："+e.getMessage());
			return createRefundOrderRspBo;
		}
		// An empty result means there is nothing to refund, and the method returns before any row
		// is written.
		if (transAtomList.size() == 0) {
			log.info("未查询到支付订单流水");
			createRefundOrderRspBo.setRspCode("8888");
			createRefundOrderRspBo.setRspName("未查询到支付订单流水");
			return createRefundOrderRspBo;
		}
		PorderPo orderPo = new PorderPo();
		String refundNo = "";
		Map<String, RefundMessageBo> refundMsg = new HashMap<String, RefundMessageBo>();
		try {
			orderPo.setBusiId(busiId);// 业务id
			orderPo.setMerchantName(orderInfo.getMerchantName());// 商户名称
			orderPo.setMerchantNameAbb(orderInfo.getMerchantNameAbb());// 商户简称
			orderPo.setMerchantId(orderInfo.getMerchantId());// 商户id
			// The new row is the refund order itself: type 02, status B00, with the request's
			// amounts, carrying both the outside order id and the outside refund number.
			orderPo.setOrderType("02");// 订单类型
			orderPo.setOrderStatus("B00");// 订单状态
			orderPo.setOutOrderId(outOrderId);// 外部订单号
			orderPo.setOutRefundNo(outRefundId);
			orderPo.setCreateOperId(createRefundOrderReqBo.getCreateOperId());// 创建操作员id
			orderPo.setCreateOperIdName(createRefundOrderReqBo.getCreateOperIdName());// 创建操作员名字
			orderPo.setReqWay(createRefundOrderReqBo.getReqWay());// 请求方式
			orderPo.setTotalFee(totalFee);// 退款总金额
			orderPo.setRealFee(refundFee);// 退款金额
			// createPorderInfo must run before the loop, because each refund record takes its
			// order id from orderPo after this insert.
			payOrderAtomService.createPorderInfo(orderPo);
			// 退款渠道交易流水创建
			RefundMessageBo refundMessageBo = null;
			// i numbers the refund records from 1 in list order and is stored as orderSort; for
			// example, two A10 records get 1 and 2.
			int i = 0;
			for (PorderPayTransAtomRspBo porderPayTransAtomRspBo : transAtomList) {
				if ("A10".equals(porderPayTransAtomRspBo.getOrderStatus())) {
					i++;
					refundMessageBo = new RefundMessageBo();

					PorderRefundTransAtomReqBo porderRefundTransAtomReqBo = new PorderRefundTransAtomReqBo();
					porderRefundTransAtomReqBo.setOrderId(orderPo.getOrderId());
					porderRefundTransAtomReqBo.setPayOrderId(porderPayTransAtomRspBo.getPayOrderId());
					porderRefundTransAtomReqBo.setPayMethod(porderPayTransAtomRspBo.getPayMethod());
					porderRefundTransAtomReqBo.setPayFee(porderPayTransAtomRspBo.getPayFee());
					porderRefundTransAtomReqBo.setBusiId(busiId);
					porderRefundTransAtomReqBo.setMerchantId(orderInfo.getMerchantId());
					porderRefundTransAtomReqBo.setOrderStatus("B00");
					porderRefundTransAtomReqBo.setCreateTime(new Date());
					porderRefundTransAtomReqBo.setOrderSort(i);
					refundNo = porderRefundTransAtomService.createOrderRefundTrans(porderRefundTransAtomReqBo);
					// 根据支付方式 返回退款渠道订单号
					if (!"30".equals(porderPayTransAtomRspBo.getPayMethod())) {
						refundMessageBo.setPayNotifyTransId(porderPayTransAtomRspBo.getPayNotifyTransId());
						refundMessageBo.setPayOrderId(porderPayTransAtomRspBo.getPayOrderId());
					}
					refundMessageBo.setRefundOrderId(refundNo);
					// The map is keyed by pay method, so two A10 payments with the same method
					// keep only the later one: methods 10, 10, 20 leave two entries, the second 10
					// and the 20.
					refundMsg.put(String.valueOf(porderPayTransAtomRspBo.getPayMethod()), refundMessageBo);
				}
			}
		} catch (Exception e) {
			// Any failure while writing the order or its records returns 8888; rows written before
			// the failure are not removed here.
			log.info("创建退款订单异常："+e.getMessage());
			e.printStackTrace();
			createRefundOrderRspBo.setRspCode("8888");
			createRefundOrderRspBo.setRspName("创建退款订单异常："+e.getMessage());
			return createRefundOrderRspBo;
		}
		// 组织返回参数
		createRefundOrderRspBo.setBusiId(busiId);
		// orderId in the response is the request's sub-banking value, while refundId is the id of
		// the newly created refund order.
		createRefundOrderRspBo.setOrderId(subBanking);
		createRefundOrderRspBo.setRefundId(orderPo.getOrderId());
		createRefundOrderRspBo.setRefundOrderId(refundMsg);
		createRefundOrderRspBo.setOrderType(orderType);
		createRefundOrderRspBo.setRspCode("0000");
		createRefundOrderRspBo.setRspName("成功");
		return createRefundOrderRspBo;
	}

}

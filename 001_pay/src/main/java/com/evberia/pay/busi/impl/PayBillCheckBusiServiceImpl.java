/*
 * Handles a bill-download request for one business system and billing day. It records the request
 * itself as a pay order, checks whether reconciliation data exists for that day, and returns
 * either a bill file name or a "no bill" result. The order is created through PayOrderAtomService
 * before PayBillDayAtomService counts reconciliation rows, so the response can carry its orderId.
 * The order is updated again at the end with status E10, or with E20 if anything in the try block
 * throws. The injected OrderQueryConstructionBusiService is not called in this method.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.PayBillDayAtomService;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.OrderQueryConstructionBusiService;
import com.evberia.pay.busi.PayBillCheckBusiService;
import com.evberia.pay.busi.bo.PayBillCheckReqBo;
import com.evberia.pay.busi.bo.PayBillCheckRspBo;
import com.evberia.pay.dao.po.PorderPo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PayBillCheckBusiServiceImpl implements PayBillCheckBusiService{
	private static final Logger log = LoggerFactory.getLogger(PayBillCheckBusiServiceImpl.class);

	@Autowired
	private PayBillDayAtomService payBillDayAtomService;
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private OrderQueryConstructionBusiService orderQueryConstructionBusiService;
	/**
	 * 下载账单
	 */
	@Override
	public PayBillCheckRspBo dealPayBill(PayBillCheckReqBo pmcPayBillCheckReqBo) {
		
		// Validation runs before the try block, so these ResourceExceptions propagate to the
		// caller.
		if(pmcPayBillCheckReqBo==null){
			log.info("下载账单入参信息不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","下载账单入参信息不能为空");
		}
		if(StringUtils.isEmpty(pmcPayBillCheckReqBo.getBusiId())){
			log.info("下载账单入参【busiId】信息不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","下载账单入参【busiId】信息不能为空");
		}
		if(StringUtils.isEmpty(pmcPayBillCheckReqBo.getBillDate())){
			log.info("下载账单入参【billDate】信息不能为空");
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL","下载账单入参【billDate】信息不能为空");
		}
		PayBillCheckRspBo payBillCheckRspBo = new PayBillCheckRspBo();
		
		PorderPo billOrder = new PorderPo();
		// Everything from here runs inside the try, including Long.parseLong on busiId; a
		// non-numeric busiId such as "A1" therefore produces rspCode "8888" rather than an
		// exception.
		try {
			
			// 1. 保存订单表
			billOrder.setBusiId(Long.parseLong(pmcPayBillCheckReqBo.getBusiId()));
			// 商户ID 取业务系统ID
			billOrder.setMerchantId(Long.parseLong(pmcPayBillCheckReqBo.getBusiId()));
			billOrder.setMerchantName("下载账单商户");
			billOrder.setMerchantNameAbb("下载账单商户");
			billOrder.setOutRemark(pmcPayBillCheckReqBo.getRemark());
			billOrder.setOrderType("05");
			billOrder.setOrderStatus("E00");
			billOrder.setOutOrderId(pmcPayBillCheckReqBo.getOutOrderId());
			billOrder.setOrderStatus("E10");
			billOrder.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
			// createPorderInfo returns the new order ID as a string; it is parsed to long here and
			// again for the response.
			String orderId = payOrderAtomService.createPorderInfo(billOrder);// 1.1创建订单表信息
			billOrder.setOrderId(Long.parseLong(orderId));
			List<String> orderStatus = new ArrayList<String>();
			orderStatus.add("2");
			orderStatus.add("4");
			orderStatus.add("3");
			orderStatus.add("1");
			// Counts the day's reconciliation rows for this busiId whose status is any of the four
			// listed codes; zero means the day has not been reconciled.
			int count = payBillDayAtomService.countReconcile(Long.parseLong(pmcPayBillCheckReqBo.getBusiId()), pmcPayBillCheckReqBo.getBillDate(), orderStatus);
			// 未进行对账
			if(count==0){
				// Here rspCode "0000" says the request itself was handled, while resultCode "FAIL"
				// says no bill exists; this path updates the order itself and returns, skipping
				// the update at the end of the method.
				log.info("billDate = "+pmcPayBillCheckReqBo.getBillDate()+",还未进行对账");
				payBillCheckRspBo.setRspCode("0000");
				payBillCheckRspBo.setRspName("成功");
				payBillCheckRspBo.setResultCode("FAIL");
				payBillCheckRspBo.setMsg("不存在账单【账单未生成或无交易】");
				// 3、更新订单表
				billOrder.setOrderStatus("E10");
				billOrder.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
				payBillCheckRspBo.setOrderId(Long.parseLong(orderId));
				// 4、更新原订单号
				billOrder.setOrderId(Long.valueOf(orderId));
				payOrderAtomService.update(billOrder);
				return payBillCheckRspBo;
			}
			// For billDate "X" and busiId "12" the name is "X_12_checkBillFile_0000".
			String fileName = pmcPayBillCheckReqBo.getBillDate()+"_"+pmcPayBillCheckReqBo.getBusiId()+"_checkBillFile_0000";
			// 5、组装返回信息
			payBillCheckRspBo.setRspCode("0000");
			payBillCheckRspBo.setRspName("成功");
			payBillCheckRspBo.setResultCode("SUCCESS");
			payBillCheckRspBo.setFileName(fileName);
			// 3、更新订单表
			billOrder.setOrderStatus("E10");
			billOrder.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
			payBillCheckRspBo.setOrderId(Long.parseLong(orderId));
		} catch (Exception e) {
			e.printStackTrace();
			payBillCheckRspBo.setRspCode("8888");
			payBillCheckRspBo.setRspName("失败");
			billOrder.setOrderStatus("E20");
		}
		// Reached after both the success path and the catch block, so it stores E10 or E20
		// together with the last trade time that was set.
		payOrderAtomService.update(billOrder);
		return payBillCheckRspBo;
	}

}

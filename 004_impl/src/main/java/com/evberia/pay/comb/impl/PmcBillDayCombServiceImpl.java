/*
 * Builds daily bill records for the previous calendar day. It queries payment transactions with
 * that trade date, pay methods 10 to 13 and status A10. For each transaction it looks up the
 * order, and for order type "02" also the refund, and copies their properties into one bill
 * request. It stamps each request with the date and flag "0" and passes it to the bill-creation
 * service. If the transaction query returns an empty Optional, it logs at debug level and creates
 * nothing.
 */
package com.evberia.pay.comb.impl;

import com.evberia.pay.busi.PmcCreatePayBillDayBusiService;
import com.evberia.pay.busi.PmcQueryOrderBusiService;
import com.evberia.pay.busi.PmcQueryPayTransBusiService;
import com.evberia.pay.busi.PmcQueryRefundBusiService;
import com.evberia.pay.busi.bo.CreatePayBillDayReqBO;
import com.evberia.pay.busi.bo.QueryOrderRspBO;
import com.evberia.pay.busi.bo.QueryPayTransReqBO;
import com.evberia.pay.busi.bo.QueryPayTransRspBO;
import com.evberia.pay.busi.bo.QueryRefundRspBO;
import com.evberia.pay.comb.PmcBillDayCombService;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class PmcBillDayCombServiceImpl implements PmcBillDayCombService {
	private Logger log = LoggerFactory.getLogger(this.getClass());
	/**
	 * Read once when the instance is built, so a later change to the logger level does not affect
	 * the debug log below.
	 */
	private boolean isDebug = log.isDebugEnabled();

	@Autowired
	private PmcQueryPayTransBusiService pmcQueryPayTransBusiService;
	@Autowired
	private PmcQueryOrderBusiService pmcQueryOrderBusiService;
	@Autowired
	private PmcCreatePayBillDayBusiService pmcCreatePayBillDayBusiService;
	@Autowired
	private PmcQueryRefundBusiService pmcQueryRefundBusiService;
	
	@Override
	public void pmcBillDay() {
		Calendar cal = Calendar.getInstance();
		// Calendar rolls back across month and year boundaries, so a run on the first of a month
		// yields the last day of the previous month.
		cal.add(Calendar.DATE, -1);
		//交易时间：前一天 yyyyMMdd
		String tradeTime = new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
		//支付方式
		String[] payMethods = new String[]{"10","11","12","13"};
		//状态
		String[] status = new String[]{"A10"};
		QueryPayTransReqBO pReqBO = new QueryPayTransReqBO();
		pReqBO.setPayMethods(Arrays.asList(payMethods));
		pReqBO.setStatus(Arrays.asList(status));
		pReqBO.setTradeTime(tradeTime);
		Optional<Collection<QueryPayTransRspBO>> optionalPayTransList = pmcQueryPayTransBusiService.queryPayTrans(pReqBO);
		if(!optionalPayTransList.isPresent()){
			if(isDebug){
				log.debug("查询支付请求表记录为空，查询参数为：{}",pReqBO);
			}
			return;
		}
		Collection<QueryPayTransRspBO> payTransList = optionalPayTransList.get();
		for (QueryPayTransRspBO payTransRspBO : payTransList) {
			CreatePayBillDayReqBO createPayBillDayReqBO = new CreatePayBillDayReqBO();
			Optional<QueryOrderRspBO> optionalOrder = pmcQueryOrderBusiService.queryOrder(payTransRspBO.getOrderId());
			// When no order is found, this block is skipped and the request still goes out
			// carrying only the trade time and flag set below.
			optionalOrder.ifPresent(order ->{
				BeanUtils.copyProperties(order,createPayBillDayReqBO);
				// Set after the copy so it overrides any order type copied from the order. Type
				// "01" stays unless a refund is found below.
				createPayBillDayReqBO.setOrderType("01");
				if("02".equals(order.getOrderType())){
					Optional<QueryRefundRspBO> optionalRefund = pmcQueryRefundBusiService.queryRefund(payTransRspBO.getOrderId());
					optionalRefund.ifPresent(queryRefundRspBO ->{
						// Refund properties overwrite same-named order properties already copied.
						// If the order has type "02" but no refund exists, the bill keeps type
						// "01".
						BeanUtils.copyProperties(queryRefundRspBO, createPayBillDayReqBO);
						createPayBillDayReqBO.setOrderType("02");
					});
				}
			});
			// Set after all copies so that copied properties cannot replace the bill date or flag.
			createPayBillDayReqBO.setTradeTime(tradeTime);
			createPayBillDayReqBO.setFlag("0");
			pmcCreatePayBillDayBusiService.createPayBillDay(createPayBillDayReqBO);
		}
	}

}

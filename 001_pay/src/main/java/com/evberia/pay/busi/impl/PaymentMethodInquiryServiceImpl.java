/*
 * Returns the payment methods a customer may use for one order, plus the order details a cashier
 * page needs. It loads the order, rejects it if missing, more than one calendar day old or already
 * paid, then makes two lookups in order. The first finds the cashier template for the order's
 * business id and request way. The second finds the merchant's payment methods under that
 * template. Failures inside the lookup come back as a response with code "8888" and the error
 * text, while missing input is thrown to the caller.
 */
package com.evberia.pay.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.evberia.common.exception.ResourceException;
import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.PaymentMethodInquiryService;
import com.evberia.pay.busi.QueryCashierPayMethodService;
import com.evberia.pay.busi.QueryCashierService;
import com.evberia.pay.busi.bo.PaymentMethodInquiryReqBo;
import com.evberia.pay.busi.bo.PaymentMethodInquiryRspBo;
import com.evberia.pay.busi.bo.QueryCashierPayMethodReqBo;
import com.evberia.pay.busi.bo.QueryCashierReqBo;
import com.evberia.pay.busi.bo.QueryCashierRspBo;
import com.evberia.pay.busi.bo.rsp.QueryCashierPayMethodRspBo;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class PaymentMethodInquiryServiceImpl implements PaymentMethodInquiryService{

	private static final Logger log = LoggerFactory.getLogger(PaymentMethodInquiryServiceImpl.class);
	@Autowired
	private PayOrderAtomService payOrderAtomService;

	@Autowired
	private QueryCashierPayMethodService queryCashierPayMethodService;


	@Autowired
	private QueryCashierService queryCashierService;

	@Override
	public PaymentMethodInquiryRspBo paymentMethodInquiryService(PaymentMethodInquiryReqBo reqBo) {
		// These two checks sit before the try block, so their ResourceExceptions reach the caller
		// instead of being turned into an "8888" response.
		if (null == reqBo) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询收银台信息，入参不能为空");
		}
		if (StringUtils.isEmpty(reqBo.getOrderId())) {
			throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "查询收银台信息 ORDER_ID不能为空");
		}
		log.error("orderId = " + reqBo.getOrderId() + "查询收银台信息");

		PaymentMethodInquiryRspBo paymentMethodInquiryRspBo=new PaymentMethodInquiryRspBo();

		// Everything in this block is caught below and mapped to rspCode "8888". That includes the
		// method's own ResourceExceptions and a NumberFormatException from a non-numeric order id.
		try {
			String order_id = reqBo.getOrderId();
			Long orderId = Long.parseLong(order_id);
			PorderPo porderPo = payOrderAtomService.queryPorderInfo(orderId);
			if (null == porderPo) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "未查询到订单信息");
			}
			// Orders created more than one calendar day ago are refused; see Validity for the
			// cutoff.
			boolean validIrreversible = Validity(porderPo.getCreateTime());
			if (!validIrreversible) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "订单已经失效（超过24小时）");
			}
			// Status "A10" is the state this code treats as already paid, so a paid order gets no
			// payment methods.
			if ("A10".equals(porderPo.getOrderStatus())) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "订单已经支付");
			}
			Long merthan_id = porderPo.getMerchantId();
			Long busi_id = porderPo.getBusiId();
			String busiId = String.valueOf(busi_id);
			String merthanId = String.valueOf(merthan_id);
			/*
			 * 根据收银台模板查询商户配置的支付方式
			 */
			// 1、调用查询收银台模板基础服务
			QueryCashierReqBo queryCashierReqBo = new QueryCashierReqBo();
			queryCashierReqBo.setBusiId(busiId);
			queryCashierReqBo.setReqWay(porderPo.getReqWay());
			QueryCashierRspBo queryCashierRspBo = queryCashierService.queryCashier(queryCashierReqBo);
			// A null response and a "8888" rspCode are both read as "no template configured". The
			// template must be found first because the payment-method query below is keyed by it.
			if (null == queryCashierRspBo||"8888".equals(queryCashierRspBo.getRspCode())) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "商户未配置收银台模板");
			}
			QueryCashierPayMethodReqBo queryCashierPayMethodReqBo = new QueryCashierPayMethodReqBo();
			// The merchant id comes from the stored order, not from the request, so the caller
			// cannot pick another merchant's methods.
			queryCashierPayMethodReqBo.setMerchantId(String.valueOf(merthanId));
			queryCashierPayMethodReqBo.setCashierTemplate(queryCashierRspBo.getCashierTemplate());
			// 2、调用查询支付方式及支付金额
			QueryCashierPayMethodRspBo queryCashierPayMethodRspBo = queryCashierPayMethodService
					.queryCashierPayMethod(queryCashierPayMethodReqBo);
			if ("8888".equals(queryCashierPayMethodRspBo.getRspCode())) {
				throw new ResourceException("RSP_CODE_PARA_NOT_NULL", "商户未配置支付方式");
			}

			paymentMethodInquiryRspBo.setPayMethod(queryCashierPayMethodRspBo.getCodePayMethodList());
			paymentMethodInquiryRspBo.setCreateTime(porderPo.getCreateTime());
			paymentMethodInquiryRspBo.setDetailName(porderPo.getDetailName());
			paymentMethodInquiryRspBo.setMerchanName(porderPo.getMerchantName());
			paymentMethodInquiryRspBo.setMerchanNameAbb(porderPo.getMerchantNameAbb());
			paymentMethodInquiryRspBo.setOrderId(String.valueOf(porderPo.getOrderId()));
			paymentMethodInquiryRspBo.setRedirectUrl(porderPo.getRedirectUrl());
			// The stored total fee is converted with MoneyUtil.BigDecimalFLong and then turned
			// into a string for the response.
			paymentMethodInquiryRspBo.setTotalFee(String.valueOf(MoneyUtil.BigDecimalFLong(porderPo.getTotalFee())));
			paymentMethodInquiryRspBo.setRspCode("0000");

		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
			log.info("订单校验失败,请确认订单号");
			// On failure only rspCode and rspName are filled; payMethod and the order fields stay
			// unset.
			paymentMethodInquiryRspBo.setRspCode("8888");
			paymentMethodInquiryRspBo.setRspName(e.getMessage());
		}
		return paymentMethodInquiryRspBo;
	}
    /**
     * Adds one calendar day to the creation time and checks that the result is still after the
     * current time. For example, an order created at 09:00 on day 1 is valid until just before
     * 09:00 on day 2 and false from then on.
     */
    public boolean Validity(Date date){
		Calendar rightNow = Calendar.getInstance();
		rightNow.setTime(date);
		rightNow.add(Calendar.DAY_OF_YEAR,1);//日期加24小时
		Date olddate=rightNow.getTime();
		Date newDate = new Date();
		return olddate.after(newDate);
	}
}

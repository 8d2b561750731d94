/*
 * Settles a paid order in a fixed sequence. It loads the order, sets its status to F00, loads its
 * detail lines and writes a settlement record plus one coupon-result row per detail line. It then
 * records balance use, points use and each discount, with per-goods rows where a discount lists
 * goods. The later records copy getSOrderId() from the settlement object after its insert, so the
 * settlement step must come before them. Only an empty orderId returns code "8888"; every other
 * failure here throws.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.PmcPaySettlementBusiService;
import com.evberia.pay.busi.bo.DiscountInfoBo;
import com.evberia.pay.busi.bo.req.SettlementReqBo;
import com.evberia.pay.busi.bo.rsp.SettlementRspBo;
import com.evberia.pay.dao.OrderBalanceRecordMapper;
import com.evberia.pay.dao.OrderCouponGoodsMapper;
import com.evberia.pay.dao.OrderCouponRecordMapper;
import com.evberia.pay.dao.OrderCouponResultMapper;
import com.evberia.pay.dao.OrderIntegralRecordMapper;
import com.evberia.pay.dao.OrderSettlementMapper;
import com.evberia.pay.dao.PorderDetallMapper;
import com.evberia.pay.dao.po.OrderBalanceRecordPO;
import com.evberia.pay.dao.po.OrderCouponGoodsPO;
import com.evberia.pay.dao.po.OrderCouponRecordPO;
import com.evberia.pay.dao.po.OrderCouponResultPO;
import com.evberia.pay.dao.po.OrderIntegralRecordPO;
import com.evberia.pay.dao.po.OrderSettlementPO;
import com.evberia.pay.dao.po.PorderDetall;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.BeanUtils;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcPaySettlementBusiServiceImpl implements PmcPaySettlementBusiService {
	private static final Logger log = LoggerFactory.getLogger(PmcPaySettlementBusiServiceImpl.class);
	
	@Autowired
	private PayOrderAtomService payOrderAtomService;
	@Autowired
	private PorderDetallMapper porderDetallMapper;
	
	@Autowired
	private OrderSettlementMapper orderSettlementMapper;
	@Autowired
	private OrderCouponResultMapper orderCouponResultMapper;
	@Autowired
	private OrderBalanceRecordMapper orderBalanceRecordMapper;
	@Autowired
	private OrderIntegralRecordMapper orderIntegralRecordMapper;
	@Autowired
	private OrderCouponRecordMapper orderCouponRecordMapper;
	@Autowired
	private OrderCouponGoodsMapper orderCouponGoodsMapper;
	@Override
	public SettlementRspBo dealPaySettlement(SettlementReqBo settlementReqBo) {
		SettlementRspBo settlementRspBo = new SettlementRspBo();
		
		if(StringUtils.isEmpty(settlementReqBo.getOrderId())) {
			log.error("orderId不能为空!");
			settlementRspBo.setRspCode("8888");
			settlementRspBo.setRspName("orderId不能为空!");
			return settlementRspBo;
		}
		// A non-numeric orderId such as "A1" throws NumberFormatException here instead of
		// returning "8888".
		long orderId = Long.parseLong(settlementReqBo.getOrderId());
		PorderPo orderPo = queryPorderPo(orderId);
		
		//更新订单状态为F00
		orderPo.setOrderStatus("F00");
		int result = payOrderAtomService.update(orderPo);
		// A result below 1 means no row was updated. This aborts before any settlement, balance,
		// points or coupon record is written.
		if(result < 1) {
			log.error("更新支付订单状态失败!");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新支付订单状态失败");
		}
		List<PorderDetall> porderDetalls = queryPorderDetalls(orderId);

		// This must run before the three record steps below, since each of them reads sOrderId and
		// orderId from the object it returns.
		OrderSettlementPO orderSettlement = dealSettlementRecord(orderPo, porderDetalls);
		
		dealBalanceRecode(settlementReqBo,orderSettlement);
		
		dealIntegralRecode(settlementReqBo, orderSettlement);
		
		dealCouponRecord(settlementReqBo, orderSettlement);
		
		settlementRspBo.setRspCode("0000");
		settlementRspBo.setRspName("成功");
 		return settlementRspBo;
	}

	/**
	 * Never returns null: a missing order throws, with the order id included in the message.
	 */
	public PorderPo queryPorderPo(Long orderId) {
		PorderPo queryOrder = payOrderAtomService.queryPorderInfo(orderId);
		if(queryOrder == null) {
			log.error("没有订单号为"+orderId+"的支付订单!");
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "没有订单号为"+orderId+"的支付订单!");
		}
		return queryOrder;
	}
	/**
	 * Uses a probe with only orderId set as the filter. A mapper exception is logged with its own
	 * message and rethrown with a fixed one.
	 */
	public List<PorderDetall> queryPorderDetalls(Long orderId){
		PorderDetall porderDetall = new PorderDetall();
		porderDetall.setOrderId(orderId);
		List<PorderDetall> porderDetalls = new ArrayList<>();
		try {
			porderDetalls = porderDetallMapper.getList(porderDetall);
		} catch (Exception e) {
			log.error(e.getMessage());
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "查询订单明细失败");
		}
		return porderDetalls;
	}
	public OrderSettlementPO dealSettlementRecord(PorderPo queryOrder, List<PorderDetall> porderDetalls) {
		OrderSettlementPO orderSettlementPO = new OrderSettlementPO();
		BeanUtils.copyNotNullProperties(queryOrder, orderSettlementPO);
		try {
			// A result below 1 throws inside the try, and the catch rethrows it with the same
			// message. Any other insert exception is replaced by that message too.
			int result = orderSettlementMapper.insert(orderSettlementPO);
			if(result < 1) {
				log.error("结算订单记录失败");
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "结算订单记录失败");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "结算订单记录失败");
		}
		try {
			// Writes one coupon-result row per detail line. An empty detail list writes no rows
			// and raises no error.
			for(PorderDetall porderDetall : porderDetalls) {
				OrderCouponResultPO orderCouponResultPO = new OrderCouponResultPO();
				BeanUtils.copyNotNullProperties(porderDetall, orderCouponResultPO);
				// Set after the property copy, so this value is what the row stores for sOrderId.
				orderCouponResultPO.setSOrderId(orderSettlementPO.getSOrderId());
				int result = orderCouponResultMapper.insert(orderCouponResultPO);
				if(result < 1) {
					log.error("结算结果记录失败:");
					throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "结算订单记录失败");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "结算订单记录失败");
		}
		return orderSettlementPO;
	}
	/**
	 * 用户余额操作记录表
	 * */
	public void dealBalanceRecode(SettlementReqBo settlementReqBo,OrderSettlementPO orderSettlement) {
		OrderBalanceRecordPO orderBalanceRecordPO = new OrderBalanceRecordPO();
		orderBalanceRecordPO.setSOrderId(orderSettlement.getSOrderId());
		orderBalanceRecordPO.setOrderId(orderSettlement.getOrderId());
		orderBalanceRecordPO.setUserAccount("");
		orderBalanceRecordPO.setOldBalance(Long.parseLong(settlementReqBo.getBalance()));
		orderBalanceRecordPO.setUesdBalance(Long.parseLong(settlementReqBo.getBalanceUsed()));
		orderBalanceRecordPO.setNewBalance(Long.parseLong(settlementReqBo.getBalance())-Long.parseLong(settlementReqBo.getBalanceUsed()));
		try {
			int result = orderBalanceRecordMapper.insert(orderBalanceRecordPO);
			if(result < 1) {
				log.info("插入余额记录失败！");
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入余额记录失败！");
			}
			log.info("插入余额记录成功！");
		} catch (Exception e) { 
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入余额记录失败！");
		}
	}
	/**
	 * 用户积分操作记录表
	 * */
	public void dealIntegralRecode(SettlementReqBo settlementReqBo,OrderSettlementPO orderSettlement) {
		OrderIntegralRecordPO orderIntegralRecordPO = new OrderIntegralRecordPO();
		orderIntegralRecordPO.setSOrderId(orderSettlement.getSOrderId());
		orderIntegralRecordPO.setOrderId(orderSettlement.getOrderId());
		orderIntegralRecordPO.setOldValue(Long.parseLong(settlementReqBo.getIntegral()));
		orderIntegralRecordPO.setUesdValue(Long.parseLong(settlementReqBo.getIntegralUsed()));
		orderIntegralRecordPO.setNewValue(Long.parseLong(settlementReqBo.getIntegral())-Long.parseLong(settlementReqBo.getIntegralUsed()));
		orderIntegralRecordPO.setUsedMoney(Long.parseLong(settlementReqBo.getIntegralMoney()));
		try {
			int result= orderIntegralRecordMapper.insert(orderIntegralRecordPO);
			if(result < 1) {
				log.info("插入积分记录失败！");
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入积分记录失败！");
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入积分记录失败！");
		}
	}
	/**
	 * 插入优惠券消费记录和优惠券商品消费记录
	 * */
	public void dealCouponRecord(SettlementReqBo settlementReqBo,OrderSettlementPO orderSettlement) {
		List<DiscountInfoBo> discountInfos = settlementReqBo.getDiscountInfoList();
		// Iterates the request's discount list directly, so the list must not be null. An empty
		// list writes no coupon records.
		for(DiscountInfoBo discountInfo :discountInfos) {
			OrderCouponRecordPO orderCouponRecordPO = new OrderCouponRecordPO();
			orderCouponRecordPO.setSOrderId(orderSettlement.getSOrderId());
			orderCouponRecordPO.setCouponNo(discountInfo.getDiscountCode());
			orderCouponRecordPO.setCouponValue(Long.parseLong(discountInfo.getDiscountCharge()));
			orderCouponRecordPO.setOrderId(Long.parseLong(settlementReqBo.getOrderId()));
			// Any non-null goods list, even an empty one, gives usedType 2. In that case the
			// per-goods rows are inserted before this coupon record.
			if(discountInfo.getGoodsCodeList() != null) {
				dealCouponGoods(discountInfo, orderSettlement);
				orderCouponRecordPO.setUsedType(2);
			}else {
				orderCouponRecordPO.setUsedType(1);
			}
			try {
				int result = orderCouponRecordMapper.insert(orderCouponRecordPO);
				if(result < 1) {
					log.error("插入优惠券消费记录失败!");
					throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入优惠券消费记录失败!");
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入优惠券消费记录失败!");
			}
		}
	}
	/**
	 * Writes one coupon-goods row per goods code, linked to the settlement and order ids.
	 */
	public void dealCouponGoods(DiscountInfoBo discountInfo,OrderSettlementPO orderSettlement) {
		List<String> goodsCodes = discountInfo.getGoodsCodeList();
		for(String goodsCode :goodsCodes) {
			OrderCouponGoodsPO orderCouponGoodsPO =new OrderCouponGoodsPO();
			orderCouponGoodsPO.setSOrderId(orderSettlement.getSOrderId());
			try {
				orderCouponGoodsPO.setSOrderId(orderSettlement.getSOrderId());
				orderCouponGoodsPO.setCouponNo(discountInfo.getDiscountCode());
				orderCouponGoodsPO.setCouponValue(Long.parseLong(discountInfo.getDiscountCharge()));
				orderCouponGoodsPO.setGoodsId(goodsCode);
				orderCouponGoodsPO.setOrderId(orderSettlement.getOrderId());
				PorderDetall porderDetall = new PorderDetall();
				porderDetall.setOrderId(orderSettlement.getOrderId());
				porderDetall.setGoodsId(goodsCode);
				porderDetall = porderDetallMapper.selectPorderByOrderIdAndGoodId(porderDetall);
				// -1 marks merchant and share as unknown. These values stay only when no detail
				// line matches this order and goods id.
				orderCouponGoodsPO.setMerchantId(-1l);
				orderCouponGoodsPO.setShareValue(-1l);
				if(porderDetall != null) {
					BigDecimal disCountCharge = new BigDecimal(discountInfo.getDiscountCharge());
					BigDecimal count = new BigDecimal(porderDetall.getGoodsNum());
					orderCouponGoodsPO.setMerchantId(porderDetall.getMerchantId());
					// The share is the discount divided by the line's goods count, rounded to 2
					// places HALF_UP, and longValue() then drops the fraction. For example, "100"
					// over 3 gives 33.33, stored as 33. A goods count of 0 throws
					// ArithmeticException, which the catch turns into the goods-record failure.
					orderCouponGoodsPO.setShareValue(disCountCharge.divide(count, 2, RoundingMode.HALF_UP).longValue());
				}
				int result = orderCouponGoodsMapper.insert(orderCouponGoodsPO);
				if(result < 1) {
					log.error("插入优惠券商品消费记录失败!");
					throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入优惠券商品消费记录失败!");
				}
			} catch (Exception e) {
				// Every failure in this loop body surfaces under the same fixed message, including
				// a non-numeric discountCharge.
				e.printStackTrace();
				throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "插入优惠券商品消费记录失败!");
			}
		}
	}
}

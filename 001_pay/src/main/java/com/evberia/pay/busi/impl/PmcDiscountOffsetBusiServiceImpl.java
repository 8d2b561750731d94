/*
 * Applies the coupons recorded against a settlement order to that order's goods records, asks the
 * discount service to consume those coupons, and then sets the payment order and settlement order
 * to a status chosen from the service's reply. dealDiscountOffset finds the settlement id
 * (sOrderId) from the payment order id, totals the goods quantity over the settlement's goods
 * records, and passes both ids down. dealOrderCoupon writes each coupon's share into the goods
 * records through dealCouponResult before it calls dealUseDiscount, so the stored amounts are
 * already updated when the coupon use reply arrives. Most mapper failures surface as
 * ResourceException with code RSP_CODE_BUSI_SERVICE_ERROR.
 */
package com.evberia.pay.busi.impl;

import com.evberia.pay.atom.PayOrderAtomService;
import com.evberia.pay.busi.PmcDiscountOffsetBusiService;
import com.evberia.pay.busi.PmcUseDiscountBusiService;
import com.evberia.pay.busi.bo.DiscountUse;
import com.evberia.pay.busi.bo.PmcUseDiscountReqBO;
import com.evberia.pay.busi.bo.PmcUseDiscountRspBO;
import com.evberia.pay.busi.bo.req.PmcDiscountOffsetReqBO;
import com.evberia.pay.busi.bo.rsp.DiscountOffsetRspBO;
import com.evberia.pay.dao.OrderBalanceRecordMapper;
import com.evberia.pay.dao.OrderCouponGoodsMapper;
import com.evberia.pay.dao.OrderCouponRecordMapper;
import com.evberia.pay.dao.OrderCouponResultMapper;
import com.evberia.pay.dao.OrderIntegralRecordMapper;
import com.evberia.pay.dao.OrderSettlementMapper;
import com.evberia.pay.dao.po.OrderBalanceRecordPO;
import com.evberia.pay.dao.po.OrderCouponGoodsPO;
import com.evberia.pay.dao.po.OrderCouponRecordPO;
import com.evberia.pay.dao.po.OrderCouponResultPO;
import com.evberia.pay.dao.po.OrderIntegralRecordPO;
import com.evberia.pay.dao.po.OrderSettlementPO;
import com.evberia.pay.dao.po.PorderPo;
import com.evberia.pay.util.MoneyUtil;
import com.ohaotian.base.common.exception.ResourceException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class PmcDiscountOffsetBusiServiceImpl implements PmcDiscountOffsetBusiService {
    private static final Logger log = LoggerFactory.getLogger(PmcDiscountOffsetBusiServiceImpl.class);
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
    @Autowired
    private PmcUseDiscountBusiService pmcUseDiscountBusiService;
    @Autowired
    private PayOrderAtomService payOrderAtomService;

    @Override
    public DiscountOffsetRspBO dealDiscountOffset(PmcDiscountOffsetReqBO discountOffsetReqBO) {

        DiscountOffsetRspBO discountOffsetRspBO = new DiscountOffsetRspBO();
        // Neither starting value of 1 reaches a query. orderId is reassigned after the empty
        // check, and sOrderId is either reassigned from the settlement or the method throws first.
        Long sOrderId = 1L;
        Long orderId = 1L;
        //第一步 根据订单号查询对应的结算支付订单
        //1.1验证订单号是为空
        if (StringUtils.isEmpty(discountOffsetReqBO.getOrderId())) {
            log.error("orderId不能为空!");
            discountOffsetRspBO.setRspCode("8888");
            discountOffsetRspBO.setRspName("orderId不能为空!");
            return discountOffsetRspBO;
        }
        // Long.parseLong throws NumberFormatException for a non-numeric id, and because it sits
        // outside any try, that exception propagates unwrapped.
        orderId = Long.parseLong(discountOffsetReqBO.getOrderId());
        OrderSettlementPO orderSettlementPO = null;
        // The not-found ResourceException thrown inside this try is caught below and rethrown with
        // the same code and message, so a missing row and a mapper failure look identical to the
        // caller.
        try {
            orderSettlementPO = orderSettlementMapper.getOrderSettlementPOByOrderId(orderId);
            if (orderSettlementPO == null) {
                log.error("没有订单号为" + orderId + "的结算支付订单!");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "没有订单号为" + orderId + "的结算支付订单!");
            }
            sOrderId = orderSettlementPO.getSOrderId();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "没有订单号为" + orderId + "的结算支付订单!");
        }

        //第三步 根据主订单号查询订单商品记录 累计商品数量
        OrderCouponResultPO orderCouponResultPO = new OrderCouponResultPO();
        orderCouponResultPO.setSOrderId(sOrderId);
        // goodsNum is the total quantity across all goods records of the settlement; for example,
        // records with 1 and 2 units give 3. A failure here is only printed, so goodsNum keeps
        // whatever had been summed, which is 0 if the query itself threw.
        int goodsNum = 0;
        try {
            //获取此次支付订单ID获取订单商品记录 list
            List<OrderCouponResultPO> orderCouponResults = orderCouponResultMapper.getList(orderCouponResultPO);
            for (OrderCouponResultPO OrderCouponResult : orderCouponResults) {
                goodsNum += OrderCouponResult.getGoodsNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //第四步 根据优惠券使用类型更新订单商品的优惠金额 并使用优惠券

        PmcUseDiscountRspBO pmcUseDiscountRspBO = dealOrderCoupon(sOrderId, orderId, goodsNum);
        //第五步 根据主订单号查询积分记录
        dealIntegralRecord(sOrderId, goodsNum);

        //第六步 根据主订单号查询余额记录
        dealBalanceRecord(sOrderId, goodsNum);

        //第七步更新支付订单 和 对应结算支付订单状态
        if (pmcUseDiscountRspBO.getRsp_code().equals("0000")){
            // Reply code 0000 makes dealOrderStatus write F10, and any other code makes it write
            // F20. Because dealOrderCoupon throws on any failed write, this step is reached only
            // after all coupon amounts were stored.
            dealOrderStatus(orderId, sOrderId, true);
        }else{
            dealOrderStatus(orderId, sOrderId, false);
        }
        // Success is returned whenever no exception escaped, including when the coupon use reply
        // was not 0000 and both orders were set to F20.
        discountOffsetRspBO.setRspCode("0000");
        discountOffsetRspBO.setRspName("成功");
        return discountOffsetRspBO;
    }

    //更新优惠券信息
    private PmcUseDiscountRspBO dealOrderCoupon(Long sOrderId, Long orderId, int goodsNum) {
        // Records are handled in the order the mapper returns them. usedType 1 spreads the coupon
        // over all goods by quantity, and usedType 2 puts it on one bound goods item. A record
        // with any other usedType changes no goods record, but it is still sent to dealUseDiscount
        // because the full list is passed on.
        PmcUseDiscountRspBO pmcUseDiscountRspBO = new PmcUseDiscountRspBO();
        OrderCouponRecordPO orderCouponRecord = new OrderCouponRecordPO();
        orderCouponRecord.setSOrderId(sOrderId);
        try {
            //获取此次支付订单ID获取订单优惠券使用 list
            List<OrderCouponRecordPO> orderCouponRecords = orderCouponRecordMapper.getList(orderCouponRecord);
            for (OrderCouponRecordPO couponRecord : orderCouponRecords) {
                if (couponRecord.getUsedType() == 1) {
                    //如果优惠券方式是量纲
                    // 将优惠券金额平摊到每件商品
                    BigDecimal disCountCharge = new BigDecimal(couponRecord.getCouponValue());
                    BigDecimal count = new BigDecimal(goodsNum);
                    // Example: couponValue 1000 over goodsNum 3 gives 333.33 per unit, rounded to
                    // two decimals with HALF_UP. If goodsNum is 0, divide throws
                    // ArithmeticException, and the catch below turns it into a ResourceException.
                    BigDecimal perGoodCouponCharge = disCountCharge.divide(count, 2, RoundingMode.HALF_UP);
                    dealCouponResult(couponRecord, perGoodCouponCharge, null);
                } else if (couponRecord.getUsedType() == 2) {
                    //如果优惠券方式是局部
                    OrderCouponGoodsPO orderCouponGoodsPO = new OrderCouponGoodsPO();
                    // The bound goods is looked up by sOrderId and the coupon's number.
                    orderCouponGoodsPO.setSOrderId(sOrderId);
                    orderCouponGoodsPO.setCouponNo(couponRecord.getCouponNo());
                    //获取订单优惠券绑定的商品
                    orderCouponGoodsPO = orderCouponGoodsMapper.getorderCouponGoodsPOBy(orderCouponGoodsPO);
                    //获取优惠券绑定的商品ID
                    dealCouponResult(couponRecord, null, orderCouponGoodsPO.getGoodsId());
                }
            }
            OrderSettlementPO orderSettlement = new OrderSettlementPO();
            orderSettlement.setSOrderId(sOrderId);
            orderSettlement.setOrderId(orderId);
            // The settlement is reread by both ids to supply the merchant id and order id that
            // dealUseDiscount places in the coupon use request.
            orderSettlement = orderSettlementMapper.getOrderSettlementPOById(orderSettlement);
            pmcUseDiscountRspBO = dealUseDiscount(orderSettlement, orderCouponRecords);
            return pmcUseDiscountRspBO;
        } catch (Exception e) {
            e.printStackTrace();
            // Every exception from the loop or the coupon use call, including a ResourceException
            // from dealCouponResult, is replaced by this one with a single generic message.
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新支付结果状态失败！");
        }
    }


    //使用优惠券
    private PmcUseDiscountRspBO dealUseDiscount(OrderSettlementPO orderSettlement, List<OrderCouponRecordPO> orderCouponRecords) {
        // Builds one DiscountUse per coupon record, in list order, with the settlement's order id
        // as the accept number and fixed mechanism and store codes, then returns the discount
        // service's reply unchanged.
        PmcUseDiscountReqBO useDiscountReqBO = new PmcUseDiscountReqBO();
        //商户ID
        useDiscountReqBO.setMerchantId(String.valueOf(orderSettlement.getMerchantId()));
        //流水号
        useDiscountReqBO.setAcceptNo(String.valueOf(orderSettlement.getOrderId()));
        //BOSS归属机构编码
        useDiscountReqBO.setMechanismCode("9920");
        //公司号
        useDiscountReqBO.setStoreId("12");
        List<DiscountUse> discountUseList = new ArrayList<>();
        //遍历优惠券记录
        for (OrderCouponRecordPO couponRecord : orderCouponRecords) {
            DiscountUse discountUse = new DiscountUse();
            // If converting couponValue fails, the exception is only printed, and the entry is
            // still added with no discount charge set.
            try {
                //优惠券金额
                discountUse.setDiscountCharge(String.valueOf(MoneyUtil.BigDecimalFLong((Long.valueOf(couponRecord.getCouponValue())))));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //优惠券编码
            discountUse.setDiscountCode(couponRecord.getCouponNo());
            discountUseList.add(discountUse);
        }
        useDiscountReqBO.setDiscountUseList(discountUseList);
        //进行优惠券使用操作
        PmcUseDiscountRspBO discountRspBO = pmcUseDiscountBusiService.useDiscount(useDiscountReqBO);
        return discountRspBO;
    }

    /**
     * 更新订单商品记录的优惠券使用金额
     *
     * @param couponRecord        优惠券的使用记录
     * @param perGoodCouponCharge 平摊到每件商品的金额
     * @param goodsId             优惠券绑定的商品ID
     */
    private void dealCouponResult(OrderCouponRecordPO couponRecord, BigDecimal perGoodCouponCharge, String goodsId) {
        // An empty or null goodsId selects the per-unit split with perGoodCouponCharge. Otherwise
        // the full couponValue goes to the records whose goodsId matches. Records are reread on
        // each call, so a second coupon adds to the amounts the first one stored.
        OrderCouponResultPO orderCouponResult = new OrderCouponResultPO();
        orderCouponResult.setSOrderId(couponRecord.getSOrderId());
        List<OrderCouponResultPO> orderCouponResults = new ArrayList<>();
        try {
            //查询订单商品记录
            orderCouponResults = orderCouponResultMapper.getList(orderCouponResult);
            long allocated = 0L;
            int index = 0;
            for (OrderCouponResultPO couponResult : orderCouponResults) {
                //如果绑定的商品ID为空 说明是量纲优惠券
                if (StringUtils.isEmpty(goodsId)) {
                    //使用金额=平摊到每件的金额*商品数
                    BigDecimal goodsNum = new BigDecimal(couponResult.getGoodsNum());
                    // longValue truncates toward zero. The last record takes what remains of the
                    // coupon value, so the shares total the coupon.
                    index++;
                    // Example: couponValue 1000, 333.33 per unit, and records with 1 and 2 units.
                    // The first record gets 333 and the last gets 1000 - 333 = 667. The remainder
                    // rule depends on index reaching the list size, so all records must be visited
                    // in this one pass.
                    Long usedCoupon = index == orderCouponResults.size()
                            ? couponRecord.getCouponValue() - allocated
                            : perGoodCouponCharge.multiply(goodsNum).longValue();
                    allocated += usedCoupon;
                    //更新优惠券使用金额
                    couponResult.setUsedCoupon(couponResult.getUsedCoupon() + usedCoupon);
                    //如果不是量纲优惠券
                } else {
                    // Per-unit and bound coupons both add to the amount already stored.
                    if (couponResult.getGoodsId().equals(goodsId)) {
                        //优惠券绑定的商品 累加优惠券金额
                        Long usedCoupon = couponResult.getUsedCoupon() + couponRecord.getCouponValue();
                        // A bound coupon is added to every record that carries that goodsId, so
                        // two records sharing it would each receive the full coupon value.
                        couponResult.setUsedCoupon(usedCoupon);
                    }
                }
                //将计算好的使用优惠券金额更新到数据库
                int result = orderCouponResultMapper.updateCouponById(couponResult);
                // Each record is written back, including records a bound coupon did not match.
                // Zero affected rows for any one of them aborts the whole call.
                if (result < 1) {
                    log.error("更新优惠金额失败!");
                    throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新优惠金额失败!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新优惠金额失败!");
        }


    }

    /**
     * Loads the settlement's points records by sOrderId. A failed query is printed and not
     * rethrown, so it does not stop the offset flow.
     */
    private void dealIntegralRecord(Long sOrderId, int goodsNum) {
        OrderIntegralRecordPO orderIntegralRecordPO = new OrderIntegralRecordPO();
        orderIntegralRecordPO.setSOrderId(sOrderId);
        try {
            //获取此次支付订单ID获取订单支付使用积分记录集合
            List<OrderIntegralRecordPO> orderIntegralRecordPOList = orderIntegralRecordMapper.getList(orderIntegralRecordPO);
            BigDecimal goodsNumbs = new BigDecimal(goodsNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the settlement's wallet balance records by sOrderId. As with the points step, a
     * failure is only printed.
     */
    private void dealBalanceRecord(Long sOrderId, int goodsNum) {
        OrderBalanceRecordPO orderBalanceRecordPO = new OrderBalanceRecordPO();
        orderBalanceRecordPO.setSOrderId(sOrderId);
        try {
            //获取此次支付使用账户钱包记录list集合
            List<OrderBalanceRecordPO> orderBalanceRecordPOList = orderBalanceRecordMapper.getList(orderBalanceRecordPO);
            BigDecimal goodsNumbs = new BigDecimal(goodsNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The payment order is updated before the settlement order. If the settlement update then
     * fails, the exception is thrown after the payment order already holds the new status.
     */
    private void dealOrderStatus(Long orderId,Long sOrderId,boolean flag) {
        String orderStaus = "F20";
        if(flag){
            //优惠券使用成功
            orderStaus = "F10" ;
        }

        //更新支付订单状态
        PorderPo queryOrder = payOrderAtomService.queryPorderInfo(orderId);
        if (queryOrder == null) {
            log.error("没有订单号为" + orderId + "的支付订单!");
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "没有订单号为" + orderId + "的支付订单!");
        }
        queryOrder.setOrderStatus(orderStaus);
        int result = payOrderAtomService.update(queryOrder);
        if (result < 1) {
            log.error("更新支付订单状态失败!");
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新支付订单状态失败!");
        }

        //更新结算订单状态
        OrderSettlementPO orderSettlementPO = new OrderSettlementPO();
        orderSettlementPO.setOrderId(orderId);
        try {
            // The settlement row is reread by orderId. A null row makes setOrderStatus throw, and
            // that exception is rethrown with the same message as a zero-row update.
            orderSettlementPO = orderSettlementMapper.getOrderSettlementPOByOrderId(orderId);
            orderSettlementPO.setOrderStatus(orderStaus);
            int count = orderSettlementMapper.updateById(orderSettlementPO);
            if (count < 1) {
                log.error("更新结算订单状态失败!");
                throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新结算订单状态失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ResourceException("RSP_CODE_BUSI_SERVICE_ERROR", "更新结算订单状态失败!");
        }

    }

}

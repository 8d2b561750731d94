/*
 * Declares data access for coupon goods detail rows as a Spring repository bean. Single rows come
 * from getorderCouponGoodsPOById by long id or from getorderCouponGoodsPOBy by example PO, lists
 * come from getList, and every method throws Exception.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderCouponGoodsPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 月钥匙商品明细
 */

@Repository
public interface OrderCouponGoodsMapper {

    /**
     * 添加
     */
    public int insert(OrderCouponGoodsPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(OrderCouponGoodsPO model) throws Exception;

    public int updateById(OrderCouponGoodsPO model) throws Exception;

    public OrderCouponGoodsPO getorderCouponGoodsPOById(long id) throws Exception;

    /**
     * Uses the PO as a filter and returns one record, unlike getList with the same argument.
     */
    public OrderCouponGoodsPO getorderCouponGoodsPOBy(OrderCouponGoodsPO model) throws Exception;

    public List<OrderCouponGoodsPO> getList(OrderCouponGoodsPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderCouponGoodsPO model) throws Exception;

    public void insertBatch(List<OrderCouponGoodsPO> list) throws Exception;

}

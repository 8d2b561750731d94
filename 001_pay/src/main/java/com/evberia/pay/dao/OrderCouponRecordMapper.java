/*
 * Declares data access for coupon orders as a Spring repository bean. Inserts take one
 * OrderCouponRecordPO or a list, and deletes go by long id, int id array or example PO. Reads
 * return one record by id or example, or a list by example, and all of them throw Exception.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderCouponRecordPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 月钥匙订单 coupon_order
 */

@Repository
public interface OrderCouponRecordMapper {

    /**
     * 添加
     */
    public int insert(OrderCouponRecordPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(OrderCouponRecordPO model) throws Exception;

    public int updateById(OrderCouponRecordPO model) throws Exception;

    public OrderCouponRecordPO getorderCouponRecordPOById(long id) throws Exception;

    public OrderCouponRecordPO getorderCouponRecordPOBy(OrderCouponRecordPO model) throws Exception;

    public List<OrderCouponRecordPO> getList(OrderCouponRecordPO model) throws Exception;

    /**
     * Takes the long id and returns an int rather than a record.
     */
    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderCouponRecordPO model) throws Exception;

    public void insertBatch(List<OrderCouponRecordPO> list) throws Exception;

}

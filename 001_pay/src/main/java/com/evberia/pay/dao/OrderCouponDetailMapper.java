/*
 * Declares data access for coupon definition records, exposed as a Spring repository bean.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderCouponDetailPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 月钥匙定义
 */

@Repository
public interface OrderCouponDetailMapper {

    /**
     * 添加
     */
    public int insert(OrderCouponDetailPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    /**
     * Deletes the rows that match the given PO instead of a single id.
     */
    public int deleteBy(OrderCouponDetailPO model) throws Exception;

    public int updateById(OrderCouponDetailPO model) throws Exception;

    public OrderCouponDetailPO getModelById(long id) throws Exception;

    public OrderCouponDetailPO getModelBy(OrderCouponDetailPO model) throws Exception;

    public List<OrderCouponDetailPO> getList(OrderCouponDetailPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    /**
     * Checks by example PO and returns an int instead of a record.
     */
    public int getCheckBy(OrderCouponDetailPO model) throws Exception;

    /**
     * Returns void, so a batch insert reports no row count back.
     */
    public void insertBatch(List<OrderCouponDetailPO> list) throws Exception;

}

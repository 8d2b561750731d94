/*
 * Declares data access for coupon result rows as a Spring repository bean. It has the same insert,
 * delete, lookup and check calls as the other coupon mappers, plus a second update by id.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderCouponResultPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 月钥匙结果表
 */

@Repository
public interface OrderCouponResultMapper {

    /**
     * 添加
     */
    public int insert(OrderCouponResultPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(OrderCouponResultPO model) throws Exception;

    public int updateById(OrderCouponResultPO model) throws Exception;
    
    /**
     * A separate update-by-id entry point beside updateById. Both take the whole
     * OrderCouponResultPO, so the method a caller picks decides which update runs.
     */
    public int updateCouponById(OrderCouponResultPO model) throws Exception;

    public OrderCouponResultPO getorderCouponResultPOById(long id) throws Exception;

    public OrderCouponResultPO getorderCouponResultPOBy(OrderCouponResultPO model) throws Exception;

    public List<OrderCouponResultPO> getList(OrderCouponResultPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderCouponResultPO model) throws Exception;

    public void insertBatch(List<OrderCouponResultPO> list) throws Exception;

}

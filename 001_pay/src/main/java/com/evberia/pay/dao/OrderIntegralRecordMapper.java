/*
 * Declares data access for points-order records as a Spring repository bean. One
 * OrderIntegralRecordPO is the row for insert and updateById and the filter for deleteBy,
 * getorderIntegralRecordPOBy, getList and getCheckBy; insertBatch takes a list and returns
 * nothing.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderIntegralRecordPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 积分类订单记录表
 */

@Repository
public interface OrderIntegralRecordMapper {

    /**
     * 添加
     */
    public int insert(OrderIntegralRecordPO model) throws Exception;

    /**
     * Deletes by a long id, while deleteByIds takes an int array.
     */
    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(OrderIntegralRecordPO model) throws Exception;

    public int updateById(OrderIntegralRecordPO model) throws Exception;

    public OrderIntegralRecordPO getorderIntegralRecordPOById(long id) throws Exception;

    public OrderIntegralRecordPO getorderIntegralRecordPOBy(OrderIntegralRecordPO model) throws Exception;

    public List<OrderIntegralRecordPO> getList(OrderIntegralRecordPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderIntegralRecordPO model) throws Exception;

    public void insertBatch(List<OrderIntegralRecordPO> list) throws Exception;

}

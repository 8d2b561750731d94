/*
 * Declares data access for balance-order operation records as a Spring repository bean. Writes
 * take one OrderBalanceRecordPO or a list of them. Reads by example use the same PO as a filter:
 * getModelBy returns a single result and getList returns many. Each method declares throws
 * Exception.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderBalanceRecordPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 余额类订单操作记录表
 */

@Repository
public interface OrderBalanceRecordMapper {

    /**
     * 添加
     */
    public int insert(OrderBalanceRecordPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(OrderBalanceRecordPO model) throws Exception;

    public int updateById(OrderBalanceRecordPO model) throws Exception;

    public OrderBalanceRecordPO getModelById(long id) throws Exception;

    public OrderBalanceRecordPO getModelBy(OrderBalanceRecordPO model) throws Exception;

    public List<OrderBalanceRecordPO> getList(OrderBalanceRecordPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderBalanceRecordPO model) throws Exception;

    public void insertBatch(List<OrderBalanceRecordPO> list) throws Exception;

}

/*
 * Declares data access for virtual redemption operation log rows as a Spring repository bean.
 * Lookups return one OrderVfLogPO by long id or by example, or a list by example. Writes take one
 * PO or a list, and every method throws Exception.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderVfLogPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 虚拟核销操作记录
 */

@Repository
public interface OrderVfLogMapper {

    /**
     * 添加
     */
    public int insert(OrderVfLogPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(OrderVfLogPO model) throws Exception;

    public int updateById(OrderVfLogPO model) throws Exception;

    public OrderVfLogPO getModelById(long id) throws Exception;

    public OrderVfLogPO getModelBy(OrderVfLogPO model) throws Exception;

    public List<OrderVfLogPO> getList(OrderVfLogPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderVfLogPO model) throws Exception;

    public void insertBatch(List<OrderVfLogPO> list) throws Exception;

}

/*
 * Declares data access for settlement dimension rows as a Spring repository bean. Unlike the other
 * order mappers, its by-id lookup takes a whole PO, and a separate lookup finds the row by a long
 * order id.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderSettlementPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 结算维度表
 */

@Repository
public interface OrderSettlementMapper {

    /**
     * 添加
     */
    public int insert(OrderSettlementPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(OrderSettlementPO model) throws Exception;
    
    public int updateById(OrderSettlementPO model) throws Exception;

    /**
     * Takes an OrderSettlementPO rather than a long despite its name, while getCheckById still
     * takes a long.
     */
    public OrderSettlementPO getOrderSettlementPOById(OrderSettlementPO model) throws Exception;

    public OrderSettlementPO getOrderSettlementPOByOrderId(long    orderid) throws Exception;

    public List<OrderSettlementPO> getList(OrderSettlementPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderSettlementPO model) throws Exception;
    
    public void insertBatch(List<OrderSettlementPO> list) throws Exception;

}

/*
 * Declares data access for virtual redemption codes as a Spring repository bean. Each of its
 * methods throws Exception, and the PO serves as both row and filter.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.OrderVfCodePO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 虚拟核销码管理
 */

@Repository
public interface OrderVfCodeMapper {

    /**
     * 添加
     */
    public int insert(OrderVfCodePO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    /**
     * Removes rows by example PO rather than by id.
     */
    public int deleteBy(OrderVfCodePO model) throws Exception;

    public int updateById(OrderVfCodePO model) throws Exception;

    public OrderVfCodePO getModelById(long id) throws Exception;

    public OrderVfCodePO getModelBy(OrderVfCodePO model) throws Exception;

    public List<OrderVfCodePO> getList(OrderVfCodePO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(OrderVfCodePO model) throws Exception;

    /**
     * Returns void, so callers get no inserted-row count.
     */
    public void insertBatch(List<OrderVfCodePO> list) throws Exception;

}

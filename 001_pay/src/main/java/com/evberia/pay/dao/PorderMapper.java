/*
 * MyBatis mapper for PorderPo orders: an insert returning a Long, lookups by order id or by outer
 * order id together with order id, an update, a delete by order id and a paged test query.
 */
package com.evberia.pay.dao;

import com.evberia.pay.busi.bo.TestBusiReqBO;
import com.evberia.pay.dao.po.PorderPo;
import com.ohaotian.base.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PorderMapper {

    //  插入新订单
    Long insertPorder(PorderPo porderPo);

    //  根据外部订单号查询订单
    PorderPo selectPorderByOutOrderId(@Param("outOrderId") String outOrderId, @Param("orderId") Long orderId);

    //  根据订单号查询订单
    PorderPo selectPorderByOrderId(@Param("orderId") Long orderId);

    /**
     * The int result is the number of rows the update statement affected.
     */
    int update(PorderPo porderPo);

    //  根据订单号删除订单
    void deletePorderByOrderId(@Param("orderId") Long orderId);

    /**
     * 测试分页
     **/
    List<PorderPo> testQueryPorder(@Param("page") Page<TestBusiReqBO> page,@Param("record") TestBusiReqBO testBusiReqBO);
}

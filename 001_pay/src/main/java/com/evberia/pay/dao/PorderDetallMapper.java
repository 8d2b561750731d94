/*
 * MyBatis mapper for PorderDetall rows: a batch insert, a statement keyed by order id, an
 * example-based list and a single-row lookup by order and goods ids.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PorderDetall;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PorderDetallMapper {

    void insertPorderDetall(List<PorderDetall> porderDetalls);

    void selectPorderDetallByOrderId( @Param("orderId")String orderId);

    List<PorderDetall> getList(PorderDetall porderDetall)throws Exception;
    //  根据订单号及商品编号
    PorderDetall selectPorderByOrderIdAndGoodId(PorderDetall porderDetall);
}

/*
 * MyBatis mapper that reads TransAliPayPo rows for one billDate string and updates a list of them
 * in a single call.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.TransAliPayPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TransAliPayMapper {
    List<TransAliPayPo> queryTransAliByBilldate(@Param("billDate") String billDate);
    int updateTransAliBill(@Param("transWx") List<TransAliPayPo> list);
}

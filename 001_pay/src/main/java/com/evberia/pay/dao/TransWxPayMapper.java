package com.evberia.pay.dao;

import com.evberia.pay.dao.po.TransWxPayPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TransWxPayMapper {
    List<TransWxPayPo> queryTransWxByBilldate(@Param("billDate") String billDate);
    /**
     * The list is bound as transWx, and the statement must use that name.
     */
    int updateTransWxBill(@Param("transWx") List<TransWxPayPo> list);
}

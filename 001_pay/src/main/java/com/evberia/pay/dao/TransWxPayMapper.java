/*
 * MyBatis mapper that reads PtransWxpayPO rows for one billDate string and updates a list of them
 * in a single call.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PtransWxpayPO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TransWxPayMapper {
    List<PtransWxpayPO> queryTransWxByBilldate(@Param("billDate") String billDate);
    int updateTransWxBill(@Param("transWx") List<PtransWxpayPO> list);
}

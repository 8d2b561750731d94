/*
 * MyBatis mapper for PorderPayTransPo records, with insert and update, lookups driven by an
 * example object, and a filtered query.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PorderPayTransPo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PorderPayTransMapper
{
    int insert(PorderPayTransPo porderPayTransPo);

    int update(PorderPayTransPo porderPayTransPo);

    PorderPayTransPo getOrderPayTransByPayOrderId(PorderPayTransPo porderPayTransPo);

    List<PorderPayTransPo> getOrderPayTransByCondition(PorderPayTransPo conditionPo);
    List<PorderPayTransPo> queryOrderPayTrans(PorderPayTransPo orderPayTransPo);

    List<PorderPayTransPo> queryPayTrans(@Param("payMethods") List<String> payMethods, @Param("status") List<String> status, @Param("tradeTime") String tradeTime);
}

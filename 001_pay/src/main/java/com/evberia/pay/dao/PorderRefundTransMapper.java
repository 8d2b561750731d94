/*
 * MyBatis mapper for PorderRefundTransPo records: insert, update, one single-row lookup and two
 * list queries, each taking an example object.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PorderRefundTransPo;

import java.util.List;

public interface PorderRefundTransMapper
{
    int insert(PorderRefundTransPo porderRefundTransPo);

    int update(PorderRefundTransPo porderRefundTransPo);

    PorderRefundTransPo getOrderRfundTransByPayOrderId(PorderRefundTransPo porderRefundTransPo);

    List<PorderRefundTransPo> getOrderRefundTransByCondition(PorderRefundTransPo conditionPo);

    List<PorderRefundTransPo> queryOrderRefundTrans(PorderRefundTransPo orderPayTransPo);
}

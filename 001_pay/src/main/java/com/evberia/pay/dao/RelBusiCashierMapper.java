/*
 * MyBatis mapper that creates, updates, deletes and lists RelBusiCashierPo rows, each call taking
 * that record type as input.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.RelBusiCashierPo;

import java.util.List;

public interface RelBusiCashierMapper
{
    int createRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    int updateRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    int deleteRelBusiCashier(RelBusiCashierPo relBusiCashierPo);

    List<RelBusiCashierPo> queryRelBusiCashier(RelBusiCashierPo relBusiCashierPo);
}

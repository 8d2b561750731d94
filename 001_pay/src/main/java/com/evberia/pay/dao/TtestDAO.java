/*
 * MyBatis DAO for TtestPO that inserts, fetches by Long key, fetches all rows and deletes by key.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.TtestPO;

import java.util.List;

public interface TtestDAO {

    int insert(TtestPO po);

    TtestPO selectByPrimaryKey (Long id);

    List<TtestPO> selectAll();
    int deleteByPrimaryKey(Long id);
}

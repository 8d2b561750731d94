/*
 * Spring-registered MyBatis mapper for UserBindExtPO. It has single and batch inserts, three
 * delete forms, update by id, lookups by id or by example, an example-based list and int-returning
 * check queries.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.UserBindExtPO;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface UserBindExtMapper {

    int insert(UserBindExtPO record) throws Exception;

    int deleteById(long id)throws Exception;

    int deleteByIds(int[] id)throws Exception;

    int deleteBy(UserBindExtPO record)throws Exception;

    int updateById(UserBindExtPO record)throws Exception;

    UserBindExtPO getModelById(long id)throws Exception;

    UserBindExtPO getModelBy(UserBindExtPO record)throws Exception;

    // 公共方法
    List<UserBindExtPO> getList(UserBindExtPO record)throws Exception;

    int getCheckById(long id)throws Exception;

    int getCheckBy(UserBindExtPO record)throws Exception;

    /**
     * 批量插入
     */
    void insertBatch(List<UserBindExtPO> userBindExtBOs)throws Exception;

}

/*
 * MyBatis mapper for PaySettleTransPO rows. It offers single and batch inserts, deletes by id, by
 * an int array or by an example record, update by id, lookups by id or by example, an
 * example-based list, int-returning check queries and a paged list.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PaySettleTransPO;
import com.ohaotian.base.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface PaySettleTransMapper {

    int insert(PaySettleTransPO record)throws Exception;

    int deleteById(long id)throws Exception;

    int deleteByIds(int[] id)throws Exception;

    int deleteBy(PaySettleTransPO record)throws Exception;

    int updateById(PaySettleTransPO record)throws Exception;

    PaySettleTransPO getModelById(long id)throws Exception;

    PaySettleTransPO getModelBy(PaySettleTransPO record)throws Exception;

    // 公共方法
    List<PaySettleTransPO> getList(PaySettleTransPO record)throws Exception;

    int getCheckById(long id)throws Exception;

    int getCheckBy(PaySettleTransPO record)throws Exception;

    /**
     * 批量插入
     */
    void insertBatch(List<PaySettleTransPO> paySettleTransBOs)throws Exception;

    /**
     * Both arguments are bound under the names page and record, so the mapped statement reads
     * filter values as record.field and paging data from page.
     */
    List<PaySettleTransPO> getListPage(@Param("page") Page<PaySettleTransPO> page, @Param("record") PaySettleTransPO record);
}

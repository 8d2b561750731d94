/*
 * Declares data access for raw settlement bill file records as a Spring repository bean. Writes
 * take one PaySettleBillFilePO or a list, and deletes go by long id, int id array or example PO.
 * Reads return one PO or a list, and every method throws Exception.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.PaySettleBillFilePO;

import java.util.List;

import org.springframework.stereotype.Repository;

/***
 * 结算原始文件表
 */

@Repository
public interface PaySettleBillFileMapper {

    /**
     * 添加
     */
    public int insert(PaySettleBillFilePO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(PaySettleBillFilePO model) throws Exception;

    public int updateById(PaySettleBillFilePO model) throws Exception;

    public PaySettleBillFilePO getModelById(long id) throws Exception;

    public PaySettleBillFilePO getModelBy(PaySettleBillFilePO model) throws Exception;

    public List<PaySettleBillFilePO> getList(PaySettleBillFilePO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(PaySettleBillFilePO model) throws Exception;

    public void insertBatch(List<PaySettleBillFilePO> list) throws Exception;

}

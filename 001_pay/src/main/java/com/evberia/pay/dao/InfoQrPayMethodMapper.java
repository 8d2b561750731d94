/*
 * Declares data access for payment-method records as a Spring repository bean. It offers single
 * and batch insert; delete by one long id, an int id array or an example PO; update by id; and
 * lookups that return one PO or a list.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.InfoQrPayMethodPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 付款方式管理
 */

@Repository
public interface InfoQrPayMethodMapper {

    /**
     * 添加
     */
    public int insert(InfoQrPayMethodPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(InfoQrPayMethodPO model) throws Exception;

    public int updateById(InfoQrPayMethodPO model) throws Exception;

    public InfoQrPayMethodPO getModelById(long id) throws Exception;

    public InfoQrPayMethodPO getModelBy(InfoQrPayMethodPO model) throws Exception;

    public List<InfoQrPayMethodPO> getList(InfoQrPayMethodPO model) throws Exception;

    public int getCheckById(long id) throws Exception;

    public int getCheckBy(InfoQrPayMethodPO model) throws Exception;

    /**
     * Returns void, so the caller sees no count of inserted rows.
     */
    public void insertBatch(List<InfoQrPayMethodPO> list) throws Exception;

}

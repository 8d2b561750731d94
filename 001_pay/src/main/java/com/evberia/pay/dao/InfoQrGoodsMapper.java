/*
 * Declares data access for per-QR-code goods overrides as a Spring repository bean. One
 * InfoQrGoodsPO serves as the row for insert and updateById, and as the filter for deleteBy,
 * getModelBy, getList and getCheckBy.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.InfoQrGoodsPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 活码商品差异配置
 */

@Repository
public interface InfoQrGoodsMapper {

    /**
     * 添加
     */
    public int insert(InfoQrGoodsPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(InfoQrGoodsPO model) throws Exception;

    public int updateById(InfoQrGoodsPO model) throws Exception;

    public InfoQrGoodsPO getModelById(long id) throws Exception;

    public InfoQrGoodsPO getModelBy(InfoQrGoodsPO model) throws Exception;

    public List<InfoQrGoodsPO> getList(InfoQrGoodsPO model) throws Exception;

    /**
     * Check calls return an int rather than a record, while getModelById returns the whole PO.
     */
    public int getCheckById(long id) throws Exception;

    public int getCheckBy(InfoQrGoodsPO model) throws Exception;

    public void insertBatch(List<InfoQrGoodsPO> list) throws Exception;

}

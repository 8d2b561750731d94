/*
 * Declares the data-access contract for merchant QR code records and registers it as a Spring
 * repository bean. Every method declares throws Exception, so each caller must catch or rethrow
 * it.
 */
package com.evberia.pay.dao;

import com.evberia.pay.dao.po.InfoMerchantQrPO;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 商户活码
 */

@Repository
public interface InfoMerchantQrMapper {

    /**
     * 添加
     */
    public int insert(InfoMerchantQrPO model) throws Exception;

    public int deleteById(long id) throws Exception;

    public int deleteByIds(int[] ids) throws Exception;

    public int deleteBy(InfoMerchantQrPO model) throws Exception;

    public int updateById(InfoMerchantQrPO model) throws Exception;

    public InfoMerchantQrPO getModelById(long id) throws Exception;

    public InfoMerchantQrPO getModelBy(InfoMerchantQrPO model) throws Exception;

    public List<InfoMerchantQrPO> getList(InfoMerchantQrPO model) throws Exception;

    /**
     * Takes a long id and returns an int rather than the record itself.
     */
    public int getCheckById(long id) throws Exception;

    public int getCheckBy(InfoMerchantQrPO model) throws Exception;

    /**
     * Batch insert returns void, so unlike insert it gives the caller no affected-row count.
     */
    public void insertBatch(List<InfoMerchantQrPO> list) throws Exception;

}

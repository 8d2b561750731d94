/*
 * Two insert calls, one for pay and one for refund, each taking StoreId, Day and payOrderId
 * strings.
 */
package com.evberia.pay.dao;

public interface TemporaryTablesMapper {

    Long insertPayInTemporaryTables(String StoreId, String Day, String payOrderId);
    Long insertRefundInTemporaryTables(String StoreId, String Day,String payOrderId);

}

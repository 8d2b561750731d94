/*
 * Mutable bean for an order's integral record: an id, two order ids, old, used and new values, a
 * used money amount and an orderBy string.
 */
package com.evberia.pay.dao.po;

public class OrderIntegralRecordPO
{
    private long id;
    /**
     * All long fields start at 0. The setters store whatever they are given, so newValue is never
     * derived here from oldValue and uesdValue.
     */
    private long sOrderId = 0L;
    private long orderId = 0L;
    private long oldValue = 0L;
    private long uesdValue = 0L;
    private long newValue = 0L;
    private long usedMoney = 0L;
    private String orderBy = null;

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public long getSOrderId()
    {
        return sOrderId;
    }

    public void setSOrderId(long sOrderId)
    {
        this.sOrderId = sOrderId;
    }

    public long getOrderId()
    {
        return orderId;
    }

    public void setOrderId(long orderId)
    {
        this.orderId = orderId;
    }

    public long getOldValue()
    {
        return oldValue;
    }

    public void setOldValue(long oldValue)
    {
        this.oldValue = oldValue;
    }

    public long getUesdValue()
    {
        return uesdValue;
    }

    public void setUesdValue(long uesdValue)
    {
        this.uesdValue = uesdValue;
    }

    public long getNewValue()
    {
        return newValue;
    }

    public void setNewValue(long newValue)
    {
        this.newValue = newValue;
    }

    public long getUsedMoney()
    {
        return usedMoney;
    }

    public void setUsedMoney(long usedMoney)
    {
        this.usedMoney = usedMoney;
    }

    /**
     * A null orderBy comes back as "" and other values are trimmed, so "createTime " reads back as
     * "createTime".
     */
    public String getOrderBy() {
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}

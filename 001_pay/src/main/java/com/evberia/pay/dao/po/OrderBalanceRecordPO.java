/*
 * Holds one balance record keyed by two order ids and a user account, with three balance amounts.
 * Every numeric field is a primitive long with an explicit 0 default, so an unset id or amount
 * reads as 0 and never as null. Instances are mutable beans filled through setters and read
 * through getters, and nothing here relates the three amounts to each other.
 */
package com.evberia.pay.dao.po;

/**
 * Balance used by a settlement order.
 */
public class OrderBalanceRecordPO {
    private long sOrderId = 0L;
    private long orderId = 0L;
    private String userAccount;
    private long oldBalance = 0L;
    private long uesdBalance = 0L;
    private long newBalance = 0L;

    /**
     * Bean introspection derives the property name SOrderId from this getter, because the two
     * letters after get are both upper case, so name-based mapping must use that spelling.
     */
    public long getSOrderId() {
        return sOrderId;
    }

    public void setSOrderId(long sOrderId) {
        this.sOrderId = sOrderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public long getOldBalance() {
        return oldBalance;
    }

    public void setOldBalance(long oldBalance) {
        this.oldBalance = oldBalance;
    }

    public long getUesdBalance() {
        return uesdBalance;
    }

    public void setUesdBalance(long uesdBalance) {
        this.uesdBalance = uesdBalance;
    }

    public long getNewBalance() {
        return newBalance;
    }

    public void setNewBalance(long newBalance) {
        this.newBalance = newBalance;
    }
}

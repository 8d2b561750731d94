/*
 * Names the single bill date whose reconciliation data is to be migrated.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 对账数据迁移入参
 */
public class MigratingDataReqBo implements Serializable {

    private static final long serialVersionUID = 7153336351177687082L;

    /** 账单日期 yyyyMMdd */
    private String billDate;

    /**
     * Expected as eight digits for year, month and day. The field is a plain String and nothing
     * here checks the format.
     */
    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    @Override
    public String toString() {
        return "MigratingDataReqBo [billDate=" + billDate + "]";
    }
}

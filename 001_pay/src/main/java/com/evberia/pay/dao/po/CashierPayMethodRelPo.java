/*
 * Links a cashier template to a pay method under its own id, with a creation time.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Relation between a cashier template and a pay method.
 */
public class CashierPayMethodRelPo {
    private Long id;
    /**
     * Has the same name and Long type as the template key in CashierTemplatePo and MerChantInfoPo;
     * several of these objects can share one template value, each with a different payMethod.
     */
    private Long cashierTemplate;
    private Long payMethod;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}

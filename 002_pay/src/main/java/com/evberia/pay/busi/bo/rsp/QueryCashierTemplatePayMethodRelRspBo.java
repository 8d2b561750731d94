/*
 * One link between a cashier template and a pay method, carried as three Strings.
 * QueryCashierTemplateRspBo holds a list of these.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 收银台模板与支付方式关系
 */
public class QueryCashierTemplatePayMethodRelRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -2336614583573856186L;

    /** 关系id */
    private String id;
    /** 收银台模板id */
    private String cashierTemplate;
    /** 支付方式 */
    private String payMethod;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        // This output is what each element contributes when the parent template's relList is
        // printed.
        return "QueryCashierTemplatePayMethodRelRspBo [id=" + id + ", cashierTemplate=" + cashierTemplate + ", payMethod=" + payMethod + "]";
    }

}

/*
 * Returns a cashier template's id, name, address and a status flag on top of the fields inherited
 * from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo;

/**
 * 收银台模板查询出参，名称、地址等由 CashierTemplatePo 按同名属性复制
 */
public class QueryCashierRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -9025480981076982636L;

    /** 收银台模板id */
    private String cashierTemplate;
    /** 收银台模板名称 */
    private String cashierTemplateName;
    /** 收银台地址 */
    private String cashierTemplateUrl;
    /** 状态标识 */
    private String flag;

    /**
     * The getter and setter names define the bean properties cashierTemplate, cashierTemplateName
     * and cashierTemplateUrl, so renaming any of them changes what a copy by property name fills
     * in.
     */
    public String getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(String cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    public String getCashierTemplateName() {
        return cashierTemplateName;
    }

    public void setCashierTemplateName(String cashierTemplateName) {
        this.cashierTemplateName = cashierTemplateName;
    }

    public String getCashierTemplateUrl() {
        return cashierTemplateUrl;
    }

    public void setCashierTemplateUrl(String cashierTemplateUrl) {
        this.cashierTemplateUrl = cashierTemplateUrl;
    }

    /**
     * flag is an unconstrained string, and nothing here defines its values.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // Prints only the four fields declared here, not the inherited ones.
        return "QueryCashierRspBo [cashierTemplate=" + cashierTemplate + ", cashierTemplateName=" + cashierTemplateName + ", cashierTemplateUrl=" + cashierTemplateUrl + ", flag=" + flag + "]";
    }
}

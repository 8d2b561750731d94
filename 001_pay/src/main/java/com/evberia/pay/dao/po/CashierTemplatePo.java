/*
 * Holds a cashier template: its Long key, name, URL, a flag, the operator who last updated it, a
 * remark and the update time; it has no creation time.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Cashier template.
 */
public class CashierTemplatePo {
    /**
     * Has the same name and Long type as the cashierTemplate fields of CashierPayMethodRelPo and
     * MerChantInfoPo.
     */
    private Long cashierTemplate;
    private String cashierTemplateName;
    private String cashierTemplateUrl;
    /**
     * flag is a free String; its allowed values are not checked here.
     */
    private String flag;
    /**
     * The operator id is a String, unlike the Long ids in the other objects.
     */
    private String updateOperId;
    private String remark;
    private Date updateTime;

    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    public void setCashierTemplate(Long cashierTemplate) {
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}

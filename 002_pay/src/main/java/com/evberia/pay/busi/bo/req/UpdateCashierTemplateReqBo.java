/*
 * Request to change an existing cashier template: the cashierTemplate value naming the template,
 * plus a new name, link, flag and remark, the updating operator's id and a list of pay method
 * relation objects. Every field is stored as given with no checks, so fields left unset stay null.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;
import java.util.List;

public class UpdateCashierTemplateReqBo implements Serializable{

    private static final long serialVersionUID = -4413603795456371884L;

    /**
     * The same key that DeleteCashierTemplateReqBo and QueryCashierTemplateReqBo carry as their
     * only field.
     */
    private String cashierTemplate;
    private String cashierTemplateName;
    private String cashierTemplateUrl;
    /**
     * A text flag matched as a String; the add request documents 0 as valid and 1 as invalid.
     */
    private String flag;
    private String updateOperId;
    private String remark;
    /**
     * Stored by reference. Whether a null or empty list clears the template's relations is decided
     * by the code that reads it.
     */
    private List<UpdateCashierTemplatePayMethodRelReqBo> relList;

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

    public List<UpdateCashierTemplatePayMethodRelReqBo> getRelList() {
        return relList;
    }

    public void setRelList(List<UpdateCashierTemplatePayMethodRelReqBo> relList) {
        this.relList = relList;
    }

    @Override
    public String toString() {
        return "UpdateCashierTemplateReqBo [cashierTemplate=" + cashierTemplate + ", cashierTemplateName="
                + cashierTemplateName + ", cashierTemplateUrl=" + cashierTemplateUrl + ", flag=" + flag
                + ", updateOperId=" + updateOperId + ", remark=" + remark + ", relList=" + relList + "]";
    }







}

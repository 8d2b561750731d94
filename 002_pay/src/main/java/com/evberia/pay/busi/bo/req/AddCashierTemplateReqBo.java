/*
 * Request to create a cashier template: name, link, validity flag, creating operator id, remark
 * and a list of pay method relation objects. It has no cashierTemplate field, unlike the update,
 * delete and query requests, so it names no existing template.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;
import java.util.List;

public class AddCashierTemplateReqBo implements Serializable{

    private static final long serialVersionUID = 2883297774333910951L;

    //收银台模板名称
    private String cashierTemplateName;
    //收银台模板链接
    private String cashierTemplateUrl;
    //有效标记 0 有效，1无效
    private String flag;
    //操作用户id
    private String createOperId;
    //备注
    private String remark;
    //收银台模板关系集合
    private List<AddCashierTemplatePayMethodRelReqBo> relList;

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
    /**
     * Takes any String; nothing here limits it to the 0 and 1 values described on the field.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getCreateOperId() {
        return createOperId;
    }
    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }
    public String getRemark() {
        return remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    }
    public List<AddCashierTemplatePayMethodRelReqBo> getRelList() {
        return relList;
    }
    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes are seen here.
     */
    public void setRelList(List<AddCashierTemplatePayMethodRelReqBo> relList) {
        this.relList = relList;
    }

    @Override
    public String toString() {
        // relList prints through each element's own toString.
        return "AddCashierTemplateReqBo [cashierTemplateName=" + cashierTemplateName + ", cashierTemplateUrl="
                + cashierTemplateUrl + ", flag=" + flag + ", createOperId=" + createOperId + ", remark=" + remark
                + ", relList=" + relList + "]";
    }

}

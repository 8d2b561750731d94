/*
 * Answers a cashier template query on top of the base response fields. It holds the template's id,
 * name, address and flag, plus the pay methods linked to the template as a list of
 * QueryCashierTemplatePayMethodRelRspBo. Each list element carries its own cashierTemplate field
 * beside the parent's, and nothing here checks that the two match.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;
import java.util.List;

/**
 * 查询收银台模板出参，模板名称等由 CashierTemplatePo 复制
 */
public class QueryCashierTemplateRspBo extends BaseRspInfoBO {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 4610928512392518850L;

    /** 收银台模板id */
    private String cashierTemplate;
    /** 模板名称 */
    private String cashierTemplateName;
    /** 模板地址 */
    private String cashierTemplateUrl;
    /** 有效标志 */
    private String flag;
    /** 模板下的支付方式 */
    private List<QueryCashierTemplatePayMethodRelRspBo> relList;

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

    /**
     * Returns the held list itself, not a copy. Null if never set.
     */
    public List<QueryCashierTemplatePayMethodRelRspBo> getRelList() {
        return relList;
    }

    /**
     * Keeps the caller's list reference. For Java serialization, the list itself must be
     * serializable too.
     */
    public void setRelList(List<QueryCashierTemplatePayMethodRelRspBo> relList) {
        this.relList = relList;
    }

    @Override
    public String toString() {
        // relList prints element by element through each relation's toString, then the base class
        // text is appended.
        return "QueryCashierTemplateRspBo [cashierTemplate=" + cashierTemplate + ", cashierTemplateName=" + cashierTemplateName + ", cashierTemplateUrl=" + cashierTemplateUrl + ", flag=" + flag
                + ", relList=" + relList + "]" + super.toString();
    }

}

/*
 * Bundles one merchant payment instance for an update: its id, name and memo, a list of parameter
 * attribute objects and a list of pay method objects. The setters store the lists they are given
 * and the getters return those same lists, so a caller and this object share one list.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 商家支付实例bo
 */
public class UpdateInfoMechartPaymentInsBo implements Serializable{

    /**
     * Changing this number makes instances serialized under the old number fail to deserialize.
     */
    private static final long serialVersionUID = 2559861207140485934L;
    private String paymentInsId;
    private String paymentInsName;
    private String paymentInsMemo;
    private List<UpdateInfoMechartPayParaAttrBo> rulePayParaList;//支付实例参数
    /**
     * May be null if never set, so code that iterates it must check first, as must code that
     * iterates rulePayParaList.
     */
    private List<UpdateInfoMechartPayMethodBo> payMethodList;//支付方式与redirect

    public String getPaymentInsId() {
        return paymentInsId;
    }
    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }
    public String getPaymentInsName() {
        return paymentInsName;
    }
    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }
    public String getPaymentInsMemo() {
        return paymentInsMemo;
    }
    public void setPaymentInsMemo(String paymentInsMemo) {
        this.paymentInsMemo = paymentInsMemo;
    }
    public List<UpdateInfoMechartPayParaAttrBo> getRulePayParaList() {
        return rulePayParaList;
    }
    public void setRulePayParaList(List<UpdateInfoMechartPayParaAttrBo> rulePayParaList) {
        this.rulePayParaList = rulePayParaList;
    }
    public List<UpdateInfoMechartPayMethodBo> getPayMethodList() {
        return payMethodList;
    }
    public void setPayMethodList(List<UpdateInfoMechartPayMethodBo> payMethodList) {
        this.payMethodList = payMethodList;
    }

    @Override
    public String toString() {
        // Nested lists print through their elements' own toString.
        return "AddInfoMechartPaymentInsBo [paymentInsId=" + paymentInsId + ", paymentInsName=" + paymentInsName
                + ", paymentInsMemo=" + paymentInsMemo + ", rulePayParaList=" + rulePayParaList + ", payMethodList="
                + payMethodList + "]";
    }




}

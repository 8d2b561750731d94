/*
 * Describes one payment institution by id, name and memo, with two nested lists: parameter
 * attributes as AddInfoMechartPayParaAttrBo and pay methods as AddInfoMechartPayMethodBo. The
 * class is Serializable, so writing out a populated instance also needs its list objects and their
 * elements to be serializable.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class AddInfoMechartPaymentInsBo implements Serializable {

    private static final long serialVersionUID = 2559861207140485934L;

    private String paymentInsId;

    private String paymentInsName;

    private String paymentInsMemo;

    /**
     * Both lists are stored and returned by reference, with no copy and no null guard. Callers
     * therefore share and can mutate them, and null means not set rather than empty.
     */
    private List<AddInfoMechartPayParaAttrBo> rulePayParaList;

    private List<AddInfoMechartPayMethodBo> payMethodList;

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

    public List<AddInfoMechartPayParaAttrBo> getRulePayParaList() {
        return rulePayParaList;
    }

    public void setRulePayParaList(List<AddInfoMechartPayParaAttrBo> rulePayParaList) {
        this.rulePayParaList = rulePayParaList;
    }

    public List<AddInfoMechartPayMethodBo> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<AddInfoMechartPayMethodBo> payMethodList) {
        this.payMethodList = payMethodList;
    }

    /**
     * toString includes both nested lists, so its output grows with their size and depends on the
     * element types' own toString.
     */
    @Override
    public String toString() {
        return "AddInfoMechartPaymentInsBo [paymentInsId=" + paymentInsId + ", paymentInsName=" + paymentInsName + ", paymentInsMemo=" + paymentInsMemo + ", rulePayParaList=" + rulePayParaList + ", payMethodList=" + payMethodList + "]";
    }
}

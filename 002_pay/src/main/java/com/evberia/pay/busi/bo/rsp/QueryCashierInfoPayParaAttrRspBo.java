/*
 * Describes one payment parameter set of a merchant on top of the base response fields. It holds
 * the set's id, the payment institution it belongs to, its name and a list of attribute details.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;
import com.evberia.pay.busi.bo.PayParaInfoAttrBo;
import java.util.List;

/**
 * 商户支付参数出参，参数名称由 PayParaInfoPo 复制
 */
public class QueryCashierInfoPayParaAttrRspBo extends BaseRspInfoBO {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 1936911668942317227L;

    /** 支付参数id */
    private String payParaId;
    /** 支付机构id */
    private String paymentInsId;
    /** 支付参数名称 */
    private String paraName;
    /** 参数明细 */
    private List<PayParaInfoAttrBo> infoPayParaAttrList;

    public String getPayParaId() {
        return payParaId;
    }

    public void setPayParaId(String payParaId) {
        this.payParaId = payParaId;
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it change this object.
     * Null until set.
     */
    public List<PayParaInfoAttrBo> getInfoPayParaAttrList() {
        return infoPayParaAttrList;
    }

    /**
     * Stores the caller's reference as given. For Java serialization, the list and each
     * PayParaInfoAttrBo in it must be serializable too.
     */
    public void setInfoPayParaAttrList(List<PayParaInfoAttrBo> infoPayParaAttrList) {
        this.infoPayParaAttrList = infoPayParaAttrList;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, which calls toString on each PayParaInfoAttrBo,
        // and the base class text follows.
        return "QueryCashierInfoPayParaAttrRspBo [payParaId=" + payParaId + ", paymentInsId=" + paymentInsId + ", paraName=" + paraName + ", infoPayParaAttrList=" + infoPayParaAttrList + "]" + super.toString();
    }

}

/*
 * One payment parameter attribute of a merchant, held as six Strings: ids for the attribute and
 * its parameter set, a code, a value, a display name and a storage type.
 * QueryInfoMechartPaymentInsRspBo lists these under each payment institution.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 商户的一项支付参数，编码和值由 PayParaInfoAttrPo 复制
 */
public class QueryInfoMechartParaAttrRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 2273241934212966552L;

    /** 参数id */
    private String attrId;
    /** 支付参数id */
    private String payParaId;
    /** 参数编码 */
    private String attrCode;
    /** 参数值 */
    private String attrValue;
    /** 参数名称 */
    private String attrName;
    /** 存储类型 */
    private String storeType;

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getPayParaId() {
        return payParaId;
    }

    public void setPayParaId(String payParaId) {
        this.payParaId = payParaId;
    }

    public String getAttrCode() {
        return attrCode;
    }

    public void setAttrCode(String attrCode) {
        this.attrCode = attrCode;
    }

    public String getAttrValue() {
        return attrValue;
    }

    /**
     * The value is stored exactly as given. Nothing in this class reads storeType to decide how
     * the value is held.
     */
    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    @Override
    public String toString() {
        // Prints all six fields in declaration order. Null ones print as "null".
        return "QueryInfoMechartParaAttrRspBo [attrId=" + attrId + ", payParaId=" + payParaId + ", attrCode=" + attrCode + ", attrValue=" + attrValue
                + ", attrName=" + attrName + ", storeType=" + storeType + "]";
    }

}

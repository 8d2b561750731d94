/*
 * Answers a merchant query as a tree on top of the base response fields. The top holds the
 * merchant's id, names and flag. Below it sit the business systems the merchant belongs to, and,
 * for each payment institution, its pay methods and parameter attributes. Only this top level
 * extends BaseRspInfoBO; the nested types are plain Serializable beans without result fields.
 */
package com.evberia.pay.busi.bo.rsp;

import com.evberia.pay.busi.bo.BaseRspInfoBO;
import java.util.List;

/**
 * 查询商户出参，商户基本信息由 MerChantInfoPo 按同名属性复制
 */
public class QueryInfoMechartRspBo extends BaseRspInfoBO {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = -1675238893628449160L;

    /** 商户id */
    private String merchantId;
    /** 商户名称 */
    private String merchantName;
    /** 商户简称 */
    private String merchantNameAbb;
    /** 1 有效 / 0 无效 */
    private String flag;
    /** 业务系统 */
    private List<QueryInfoMechartBusiInfoRspBo> infoBusiList;
    /** 支付机构 */
    private List<QueryInfoMechartPaymentInsRspBo> paymentInsList;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNameAbb() {
        return merchantNameAbb;
    }

    public void setMerchantNameAbb(String merchantNameAbb) {
        this.merchantNameAbb = merchantNameAbb;
    }

    /**
     * The flag text is stored as given. Values other than the two in the field comment are not
     * rejected.
     */
    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<QueryInfoMechartBusiInfoRspBo> getInfoBusiList() {
        return infoBusiList;
    }

    /**
     * Each list is kept by reference. The lists and every nested element must be serializable for
     * this object to serialize.
     */
    public void setInfoBusiList(List<QueryInfoMechartBusiInfoRspBo> infoBusiList) {
        this.infoBusiList = infoBusiList;
    }

    public List<QueryInfoMechartPaymentInsRspBo> getPaymentInsList() {
        return paymentInsList;
    }

    public void setPaymentInsList(List<QueryInfoMechartPaymentInsRspBo> paymentInsList) {
        this.paymentInsList = paymentInsList;
    }

    @Override
    public String toString() {
        // Prints the whole tree, nested lists included, then the base class text.
        return "QueryInfoMechartRspBo [merchantId=" + merchantId + ", merchantName=" + merchantName + ", merchantNameAbb=" + merchantNameAbb + ", flag=" + flag
                + ", infoBusiList=" + infoBusiList + ", paymentInsList=" + paymentInsList + "]" + super.toString();
    }

}

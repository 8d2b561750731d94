/*
 * Carries an update to one merchant: its id, name and validity flag, and the lists of linked
 * business systems and payment institutions. Only merchantId, merchantName and flag are plain
 * strings; the two lists hold nested objects.
 */
package com.evberia.pay.busi.bo.req;

import com.evberia.pay.busi.bo.UpdateInfoMechartPaymentInsBo;
import com.evberia.pay.busi.bo.UpdateMechartBusiSysBo;
import java.io.Serializable;
import java.util.List;

/**
 * 更新商户入参，同名属性复制到 MerChantInfoPo
 */
public class UpdateInfoMechartReqBo implements Serializable {

    private static final long serialVersionUID = 1599401493823216630L;

    /** 商户id */
    private String merchantId;
    /** 商户名称 */
    private String merchantName;
    /** 1 有效 / 0 无效 */
    private String flag;
    /** 业务系统 */
    private List<UpdateMechartBusiSysBo> infoBusiList;
    /** 支付机构 */
    private List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList;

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

    public String getFlag() {
        return flag;
    }

    /**
     * flag is a string, so "1" and "0" are compared as text; any other value is stored without
     * complaint.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<UpdateMechartBusiSysBo> getInfoBusiList() {
        return infoBusiList;
    }

    /**
     * Both lists are stored as the given references, not copied, so a caller changing its list
     * afterwards also changes what this object holds; either may be null.
     */
    public void setInfoBusiList(List<UpdateMechartBusiSysBo> infoBusiList) {
        this.infoBusiList = infoBusiList;
    }

    public List<UpdateInfoMechartPaymentInsBo> getInfoPaymentInsList() {
        return infoPaymentInsList;
    }

    public void setInfoPaymentInsList(List<UpdateInfoMechartPaymentInsBo> infoPaymentInsList) {
        this.infoPaymentInsList = infoPaymentInsList;
    }

    @Override
    public String toString() {
        // The lists are printed through their elements' toString methods.
        return "UpdateInfoMechartReqBo [merchantId=" + merchantId + ", merchantName=" + merchantName + ", flag=" + flag + ", infoBusiList=" + infoBusiList
                + ", infoPaymentInsList=" + infoPaymentInsList + "]";
    }

}

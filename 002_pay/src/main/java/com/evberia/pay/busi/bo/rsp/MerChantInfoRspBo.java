/*
 * Holds a merchant's id, names, validity flag and authorize address as a plain Serializable bean.
 * It does not extend BaseRspInfoBO, so it carries no result code of its own.
 */
package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

/**
 * 二维码对应的商户信息，由 MerChantInfoPo 复制非空属性
 */
public class MerChantInfoRspBo implements Serializable {

    /**
     * A fixed identifier keeps serialized instances compatible across recompiles.
     */
    private static final long serialVersionUID = 956536919286391694L;

    /** 商户id */
    private Long merchantId;
    /** 商户名称 */
    private String merchantName;
    /** 商户简称 */
    private String merchantNameAbb;
    /** 有效标志 */
    private String flag;
    /** 授权地址 */
    private String authorizeUrl;

    /**
     * merchantId is a Long here, unlike the String merchantId in the other merchant responses. A
     * null value unboxed into a long throws NullPointerException.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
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

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void setAuthorizeUrl(String authorizeUrl) {
        this.authorizeUrl = authorizeUrl;
    }

    @Override
    public String toString() {
        // Prints only this class's fields, since it has no base response part to append.
        return "MerChantInfoRspBo [merchantId=" + merchantId + ", merchantName=" + merchantName + ", merchantNameAbb=" + merchantNameAbb + ", flag=" + flag
                + ", authorizeUrl=" + authorizeUrl + "]";
    }

}

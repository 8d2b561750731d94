/*
 * Holds the unified-order reply values code_url, mweb_url and prepay_id for callers to read; none
 * of them has a setter.
 */
package com.evberia.pay.wx.model;

import java.io.Serializable;

/**
 * 统一下单返回。字段名即微信 XML 节点名，由 Util.getObjectFromXML 填充。
 */
public class UnifiedOrderResData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nodes absent from the reply stay null.
     */
    private String code_url;
    private String mweb_url;
    private String prepay_id;

    public String getCode_url() {
        return code_url;
    }

    public String getMweb_url() {
        return mweb_url;
    }

    public String getPrepay_id() {
        return prepay_id;
    }
}

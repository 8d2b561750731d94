/*
 * Result of checking a signature and decrypting a payload. It reports whether the signature
 * passed, which business system sent the data, and the decrypted content as an untyped map. sign
 * is a primitive boolean, so it reads false until it is set.
 */
package com.evberia.pay.busi.bo;

import java.util.Map;

/**
 * 数据验签解密出参
 */
public class DataValidationRspBO extends BaseRspInfoBO {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = -6307956687872664034L;

    /** 验签是否通过 */
    private boolean sign;
    /** 业务系统id */
    private String busiId;
    /** 解密后的内容 */
    private Map<String, Object> contentMap;

    /**
     * The is-prefixed getter makes bean-based mapping see this property as sign.
     */
    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    /**
     * Returns the live decrypted map, so changes made through it are shared, and readers must cast
     * its Object values.
     */
    public Map<String, Object> getContentMap() {
        return contentMap;
    }

    public void setContentMap(Map<String, Object> contentMap) {
        this.contentMap = contentMap;
    }

    /**
     * Prints the whole decrypted map through Map.toString.
     */
    @Override
    public String toString() {
        return "DataValidationRspBO [sign=" + sign + ", busiId=" + busiId + ", contentMap=" + contentMap + "]";
    }
}

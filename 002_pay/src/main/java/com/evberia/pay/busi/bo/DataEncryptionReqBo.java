/*
 * Carries content to be encrypted together with a busiId, both stored exactly as set. No toString
 * is defined, so the default from Object is used.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * @Description:数据加密请求对象
 *
 */
public class DataEncryptionReqBo implements Serializable {

    private static final long serialVersionUID = -9629787769706911L;
    /**
     * 套餐构造编码
     */
    private String busiId;
    /**
     * 待加密数据内容
     */
    private String content;



    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

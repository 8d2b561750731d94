/*
 * Pairs a busiId with content as two strings stored exactly as set. There is no toString override,
 * so Object's default is printed.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class DataValidationReqBO implements Serializable {

    private static final long serialVersionUID = -3623479258401726406L;

    private String busiId;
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

/*
 * Identifies one dynamic QR code by its id so its information can be fetched; the single string
 * field is not checked.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 获取活码信息入参
 */
public class GetQrCodeReqBo implements Serializable {

    private static final long serialVersionUID = -1989794645819674975L;

    /** 活码id */
    private String qrId;

    public String getQrId() {
        return qrId;
    }

    public void setQrId(String qrId) {
        this.qrId = qrId;
    }

    @Override
    public String toString() {
        return "GetQrCodeReqBo [qrId=" + qrId + "]";
    }

}

package com.evberia.pay.dao.po;

/**
 * Goods of a merchant QR code.
 */
public class InfoQrGoodsPO {
    private long qrId = -1L;

    public long getQrId() {
        return qrId;
    }

    public void setQrId(long qrId) {
        this.qrId = qrId;
    }
}

/*
 * Links a QR code to a pay method under its own id.
 */
package com.evberia.pay.dao.po;

/**
 * Pay method of a merchant QR code (1 = WeChat).
 */
public class InfoQrPayMethodPO {
    private long id;
    /**
     * qrId and payMethod start at -1 to mark them as unset, while id defaults to 0.
     */
    private long qrId = -1L;
    private long payMethod = -1L;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQrId() {
        return qrId;
    }

    public void setQrId(long qrId) {
        this.qrId = qrId;
    }

    public long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(long payMethod) {
        this.payMethod = payMethod;
    }
}

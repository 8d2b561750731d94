/*
 * Notify-handling result whose status is a primitive boolean, so it reads false until
 * setStatus(true) is called.
 */
package com.evberia.pay.busi.bo;

/**
 * 支付宝异步通知处理出参
 */
public class AlipayNotifyRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 631200871636111610L;

    /** 通知是否处理成功 */
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Prints only status, not any inherited fields.
     */
    @Override
    public String toString() {
        return "AlipayNotifyRspBo [status=" + status + "]";
    }
}

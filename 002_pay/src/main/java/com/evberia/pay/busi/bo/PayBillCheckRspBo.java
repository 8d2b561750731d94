/*
 * Outcome of downloading a reconciliation bill. It holds a SUCCESS or FAIL code with a message,
 * the name of the bill file and the id of the order that carried the request.
 */
package com.evberia.pay.busi.bo;

/**
 * 对账单下载出参
 */
public class PayBillCheckRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 6545169856862121314L;

    /** SUCCESS/FAIL */
    private String resultCode;
    /** 结果说明 */
    private String msg;
    /** 对账文件名 */
    private String fileName;
    /** 对账请求订单id */
    private Long orderId;

    /**
     * Held as free text rather than an enum, so nothing here stops values other than SUCCESS and
     * FAIL.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "PayBillCheckRspBo [resultCode=" + resultCode + ", msg=" + msg + ", fileName=" + fileName + ", orderId=" + orderId + "]";
    }
}

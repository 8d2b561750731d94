/*
 * Reply to order creation. It returns the created orderId with the busiId, outOrderId, outRemark
 * and creator id, the internal and outside merchant ids, the request way and a key, on top of the
 * inherited response code and name.
 */
package com.evberia.pay.busi.bo;

public class CreatePorderRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -7538425141629678755L;

	/**
	 * orderId and busiId are strings here, while CreatePayBillDayReqBO stores both as Long.
	 */
	private String orderId;

    private String busiId;

    private String outOrderId;

    private String outRemark;

    private String createOperId;

    /**
     * merchantId is a Long but outMerchantId is a String, so the internal and outside merchant ids
     * differ in type.
     */
    private Long merchantId;

    private String outMerchantId;

    private String reqWay;

    /**
     * There is no toString override, so the inherited one prints only rspCode and rspName. key and
     * the order fields never appear in it.
     */
    private String key;

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getOutMerchantId() {
        return outMerchantId;
    }

    public void setOutMerchantId(String outMerchantId) {
        this.outMerchantId = outMerchantId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public void setOutOrderId(String outOrderId) {
        this.outOrderId = outOrderId;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }
}

/*
 * Record for writing one verification-code log entry: record id, mobile number, code, payment
 * order id, request time, outcome state and description. The state is a primitive int, so it can
 * never be null. Every other field is a reference that stays null until set.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class PmcVerifyCodeLogInsertReqBO implements Serializable {

    private static final long serialVersionUID = -4349811552205533076L;

    /**
     * 校验记录ID
     */
    private Long vfId;

    /**
     * 移动号码
     */
    private String accNbr;

    /**
     * 校验码
     */
    private String vfCode;

    /**
     * 支付订单号
     */
    private String reqCode;

    /**
     * 请求时间
     */
    private Date reqTime;

    /**
     * 校验标识 0：初始、1：成功、2：失败
     */
    private int vfState;

    /**
     * 返回描述
     */
    private String vfDesc;

    /**
     * Wraps vfId in quotes even though it is a Long, so a missing id prints as 'null'. reqTime and
     * vfState print unquoted.
     */
    @Override
    public String toString() {
        return "PmcVerifyCodeLogInsertReqBO{" +
                "vfId='" + vfId + '\'' +
                ", accNbr='" + accNbr + '\'' +
                ", vfCode='" + vfCode + '\'' +
                ", reqCode='" + reqCode + '\'' +
                ", reqTime=" + reqTime +
                ", vfState=" + vfState +
                ", vfDesc='" + vfDesc + '\'' +
                '}';
    }

    public Long getVfId() {
        return this.vfId;
    }

    public void setVfId(Long vfId) {
        this.vfId = vfId;
    }

    public String getAccNbr() {
        return this.accNbr;
    }

    public void setAccNbr(String accNbr) {
        this.accNbr = accNbr;
    }

    public String getVfCode() {
        return this.vfCode;
    }

    public void setVfCode(String vfCode) {
        this.vfCode = vfCode;
    }

    public String getReqCode() {
        return this.reqCode;
    }

    public void setReqCode(String reqCode) {
        this.reqCode = reqCode;
    }

    public Date getReqTime() {
        return this.reqTime;
    }

    public void setReqTime(Date reqTime) {
        this.reqTime = reqTime;
    }

    /**
     * Defaults to 0 when setVfState was never called, which the field comment defines as the
     * initial state. A freshly built object therefore reads as initial rather than unset.
     */
    public int getVfState() {
        return this.vfState;
    }

    /**
     * Takes any int without a range check, so values outside 0, 1 and 2 are stored unchanged.
     */
    public void setVfState(int vfState) {
        this.vfState = vfState;
    }

    public String getVfDesc() {
        return this.vfDesc;
    }

    public void setVfDesc(String vfDesc) {
        this.vfDesc = vfDesc;
    }
}

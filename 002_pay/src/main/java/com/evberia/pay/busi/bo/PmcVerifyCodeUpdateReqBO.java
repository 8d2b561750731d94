/*
 * Record for updating a stored verification code: id, mobile number, code, state, and creation,
 * expiry and verification times. The state is a primitive int covering 0 to 3, where 3 is expired.
 * The three Dates are stored without any check on their order.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;

public class PmcVerifyCodeUpdateReqBO implements Serializable {

    private static final long serialVersionUID = 650231385653809114L;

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
     * 校验码状态 0：初始、1：成功、2：失败、3：过期
     */
    private int state;


    /**
     * 创建时间
     */
    private Date createTime;


    /**
     * 过期时间
     */
    private Date expTime;

    /**
     * 校验时间
     */
    private Date vfTime;

    /**
     * Quotes the three Date fields, so each prints as its Date.toString text inside single quotes,
     * or as 'null'. vfId and state print bare.
     */
    @Override
    public String toString() {
        return "PmcVerifyCodeUpdateReqBO{" +
                "vfId=" + vfId +
                ", accNbr='" + accNbr + '\'' +
                ", vfCode='" + vfCode + '\'' +
                ", state=" + state +
                ", createTime='" + createTime + '\'' +
                ", expTime='" + expTime + '\'' +
                ", vfTime='" + vfTime + '\'' +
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

    /**
     * Returns 0 if setState was never called, and 0 means initial in the field's own encoding.
     */
    public int getState() {
        return this.state;
    }

    /**
     * Accepts any int. Nothing here limits the state to 0 to 3.
     */
    public void setState(int state) {
        this.state = state;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getExpTime() {
        return this.expTime;
    }

    /**
     * Stores the given Date as is, with no check that it falls after createTime.
     */
    public void setExpTime(Date expTime) {
        this.expTime = expTime;
    }

    public Date getVfTime() {
        return this.vfTime;
    }

    public void setVfTime(Date vfTime) {
        this.vfTime = vfTime;
    }
}

/*
 * Links a merchant to a paymentInsId, a pay method and a payParaId under its own id, with create
 * and update times.
 */
package com.evberia.pay.dao.po;

import java.util.Date;

/**
 * Relation between a merchant, a pay method and its pay parameters.
 */
public class MerchantPayMethodRelPo {
    private Long id;
    private Long merchantId;
    /**
     * paymentInsId has the Long type that PaymentInsAtomService.createPaymentInf returns and that
     * queryPaymentInfByInss takes in a list.
     */
    private Long paymentInsId;
    /**
     * payMethod is a boxed Long here but a primitive long defaulting to -1 in InfoQrPayMethodPO.
     */
    private Long payMethod;
    /**
     * payParaId has the Long type that PayParaRuleAtomService.createPayParaRule returns.
     */
    private Long payParaId;
    private Date createTime;
    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Long getPayParaId() {
        return payParaId;
    }

    public void setPayParaId(Long payParaId) {
        this.payParaId = payParaId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}

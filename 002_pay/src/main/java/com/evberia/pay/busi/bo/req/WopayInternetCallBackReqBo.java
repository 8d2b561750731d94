/*
 * Flat holder for a set of payment result fields, each a private field with a plain getter and
 * setter. Values are kept exactly as given, with no conversion, defaults or checks; all are
 * Strings except amount and merUserId, which are Integer. toString renders the whole object as
 * JSON through a shaded copy of fastjson instead of listing fields by hand.
 */
package com.evberia.pay.busi.bo.req;

import com.aliyun.openservices.shade.com.alibaba.rocketmq.shade.com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class WopayInternetCallBackReqBo implements Serializable{

    private static final long serialVersionUID = 5310981039962816077L;

    /**
     * Kept as text; no version is checked or defaulted here, so it is null unless a caller sets
     * it.
     */
    private String interfaceVersion;
    private String merNo;
    private String goodId;

    private String goodsName;

    private String goodsDesc;

    /**
     * Text, so leading zeros and non-digit characters survive unchanged.
     */
    private String orderNo;

    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0. Unboxing it
     * for arithmetic without a null check throws NullPointerException.
     */
    private Integer amount;

    /**
     * Also an Integer, so it holds at most 2147483647; longer numeric ids do not fit this type.
     */
    private Integer merUserId;

    private String mobileNo;

    /**
     * This and the other date and time fields are plain strings with no format fixed here. Code
     * that parses them must handle null and unexpected formats.
     */
    private String orderDate;

    private String merExtend;

    /**
     * Only stored; this class decodes nothing with it.
     */
    private String charSet;

    private String merchantTime;

    private String transRst;

    private String errDis;

    private String payJnlno;

    private String payTime;

    private String acountDate;

    private String payAcountDetail;

    private String respMode;

    /**
     * Kept as a String while amount is an Integer, so comparing the two first needs an explicit
     * parse of this field.
     */
    private String payProAmt;

    private String payBankCode;

    /**
     * toString includes this and the other account fields in its JSON output, so any log of the
     * object carries them.
     */
    private String bankAcountNo;

    private String bankAcountName;

    private String tradeMode;

    private String cardType;

    private String remark;

    /**
     * Stored as received; this class chooses no algorithm from it.
     */
    private String signType;

    /**
     * Stored exactly as received. Nothing in this class checks it against the other fields, and
     * setSignMsg overwrites it without checks.
     */
    private String signMsg;

    public String getInterfaceVersion() {
        return interfaceVersion;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public String getMerNo() {
        return merNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getMerUserId() {
        return merUserId;
    }

    public void setMerUserId(Integer merUserId) {
        this.merUserId = merUserId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getMerExtend() {
        return merExtend;
    }

    public void setMerExtend(String merExtend) {
        this.merExtend = merExtend;
    }

    public String getCharSet() {
        return charSet;
    }

    public void setCharSet(String charSet) {
        this.charSet = charSet;
    }

    public String getMerchantTime() {
        return merchantTime;
    }

    public void setMerchantTime(String merchantTime) {
        this.merchantTime = merchantTime;
    }

    public String getTransRst() {
        return transRst;
    }

    public void setTransRst(String transRst) {
        this.transRst = transRst;
    }

    public String getErrDis() {
        return errDis;
    }

    public void setErrDis(String errDis) {
        this.errDis = errDis;
    }


    public String getPayJnlno() {
        return payJnlno;
    }

    public void setPayJnlno(String payJnlno) {
        this.payJnlno = payJnlno;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getAcountDate() {
        return acountDate;
    }

    public void setAcountDate(String acountDate) {
        this.acountDate = acountDate;
    }

    public String getPayAcountDetail() {
        return payAcountDetail;
    }

    public void setPayAcountDetail(String payAcountDetail) {
        this.payAcountDetail = payAcountDetail;
    }

    public String getRespMode() {
        return respMode;
    }

    public void setRespMode(String respMode) {
        this.respMode = respMode;
    }

    public String getPayProAmt() {
        return payProAmt;
    }

    public void setPayProAmt(String payProAmt) {
        this.payProAmt = payProAmt;
    }

    public String getPayBankCode() {
        return payBankCode;
    }

    public void setPayBankCode(String payBankCode) {
        this.payBankCode = payBankCode;
    }

    public String getBankAcountNo() {
        return bankAcountNo;
    }

    public void setBankAcountNo(String bankAcountNo) {
        this.bankAcountNo = bankAcountNo;
    }

    public String getBankAcountName() {
        return bankAcountName;
    }

    public void setBankAcountName(String bankAcountName) {
        this.bankAcountName = bankAcountName;
    }

    public String getTradeMode() {
        return tradeMode;
    }

    public void setTradeMode(String tradeMode) {
        this.tradeMode = tradeMode;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSignMsg() {
        return signMsg;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

    @Override
    public String toString() {
        // fastjson serializes through the getters, so a new field shows up here only once it has a
        // getter. Under fastjson's default settings, null fields are left out of the output.
        return JSON.toJSONString(this);
    }
}

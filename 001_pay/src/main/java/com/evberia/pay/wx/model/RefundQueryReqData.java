/*
 * Builds a refund-query request that can name the payment or the refund through up to four ids.
 * The constructor copies them unchanged, draws a 32-character nonce, and signs every non-empty
 * field except key. It exposes only getters, so the signature stays matched to the stored values.
 */
package com.evberia.pay.wx.model;

import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;

import java.io.Serializable;

/**
 * 查询退款请求。字段名即微信 v2 接口参数名；构造时生成 nonce_str，并对非空字段计算 sign。
 */
public class RefundQueryReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String mch_id;
    private String sub_mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    /**
     * Unlike ScanPayQueryReqData, no id is cleared here. Any id left null or empty is skipped by
     * getSign and mapToXml, so the caller selects the lookup by which ids it fills.
     */
    private String transaction_id;
    private String out_trade_no;
    private String out_refund_no;
    private String refund_id;

    /** 签名密钥，只用于校验返回签名，不参与签名、不发送 */
    private String key;

    public RefundQueryReqData(String appid, String mch_id, String key, String transaction_id, String out_trade_no, String device_info, String out_refund_no, String refund_id, String sub_mch_id) throws Exception {
        this.appid = appid;
        this.mch_id = mch_id;
        this.key = key;
        this.transaction_id = transaction_id;
        this.out_trade_no = out_trade_no;
        this.device_info = device_info;
        this.out_refund_no = out_refund_no;
        this.refund_id = refund_id;
        this.sub_mch_id = sub_mch_id;
        this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        // Placed after all assignments, so sub_mch_id and the nonce are included. Fields that are
        // null at this point are not signed.
        this.sign = Signature.getSign(Util.toMap(this), key);
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getSub_mch_id() {
        return sub_mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public String getOut_refund_no() {
        return out_refund_no;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Builds a close-order request whose field names are the wire parameter names. The constructor
 * copies the merchant, sub-merchant and order values, then draws a 32-character nonce_str and
 * computes sign. The class exposes only getters, so sign always matches the values set in the
 * constructor.
 */
package com.evberia.pay.wx.model;

import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;

import java.io.Serializable;

/**
 * 关闭订单请求。字段名即微信 v2 接口参数名；构造时生成 nonce_str，并对非空字段计算 sign。
 */
public class CloseOrderReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String mch_id;
    private String sub_appid;
    private String sub_mch_id;
    private String out_trade_no;
    private String nonce_str;
    /**
     * Holds the upper-case MD5 hex from Signature.getSign, or null before the constructor's last
     * line runs.
     */
    private String sign;

    /** 签名密钥，只用于校验返回签名，不参与签名、不发送 */
    private String key;

    public CloseOrderReqData(String appid, String mch_id, String key, String sub_appid, String sub_mch_id, String out_trade_no) throws Exception {
        this.appid = appid;
        this.mch_id = mch_id;
        this.key = key;
        this.sub_appid = sub_appid;
        this.sub_mch_id = sub_mch_id;
        this.out_trade_no = out_trade_no;
        this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        // This line must come last. toMap reads every field, and at this point sign is still null,
        // so getSign skips it while the new nonce_str is included. An assignment moved below this
        // line would be left out of the signature.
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

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public String getKey() {
        return key;
    }
}

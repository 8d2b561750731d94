/*
 * Builds an order-query request. The constructor keeps at most one order id, chosen as described
 * below, then draws a 32-character nonce and signs all non-empty fields except key. Only getters
 * are exposed.
 */
package com.evberia.pay.wx.model;

import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;

import java.io.Serializable;

/**
 * 查询订单请求。字段名即微信 v2 接口参数名；构造时生成 nonce_str，并对非空字段计算 sign。
 */
public class ScanPayQueryReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String mch_id;
    private String sub_mch_id;
    private String transaction_id;
    private String out_trade_no;
    private String nonce_str;
    private String sign;

    /** 签名密钥，只用于校验返回签名，不参与签名、不发送 */
    private String key;

    public ScanPayQueryReqData(String appid, String mch_id, String key, String transaction_id, String out_trade_no, String sub_mch_id) throws Exception {
        this.appid = appid;
        this.mch_id = mch_id;
        this.key = key;
        // 有商户订单号时不带 transaction_id，只按 out_trade_no 查询
        this.transaction_id = (out_trade_no == null || out_trade_no.length() == 0) ? transaction_id : null;
        // out_trade_no is stored even when empty, and getSign then skips it. For example, ids
        // ("T9", "A1") sign out_trade_no=A1 alone, while ("T9", "") sign transaction_id=T9 alone.
        this.out_trade_no = out_trade_no;
        this.sub_mch_id = sub_mch_id;
        this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        // Runs after the id choice, so the signature covers exactly the id that is kept.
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

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getKey() {
        return key;
    }
}

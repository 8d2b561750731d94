/*
 * Builds a payment-code request. The constructor copies the order, device, scene and auth_code
 * values. It then draws a 32-character nonce and signs every non-empty field except key. Only
 * getters are exposed, so the signed values cannot change after construction.
 */
package com.evberia.pay.wx.model;

import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;

import java.io.Serializable;

/**
 * 刷卡（付款码）支付请求。字段名即微信 v2 接口参数名；构造时生成 nonce_str，并对非空字段计算 sign。
 */
public class MicroPayReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String mch_id;
    private String sub_mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String body;
    private String out_trade_no;
    /**
     * As a primitive int it can never be null or empty, so the skip rules in getSign and mapToXml
     * never drop it. A value of 0 is signed as total_fee=0.
     */
    private int total_fee;
    private String spbill_create_ip;
    /**
     * scene_info has no getter, but it is still signed whenever it is non-empty, because toMap
     * reads fields through reflection on the object.
     */
    private String scene_info;
    private String auth_code;

    /** 签名密钥，只用于校验返回签名，不参与签名、不发送 */
    private String key;

    public MicroPayReqData(String appid, String mch_id, String key, String device_info, String body, String out_trade_no, int total_fee, String spbill_create_ip, String scene_info, String auth_code, String sub_mch_id) throws Exception {
        this.appid = appid;
        this.mch_id = mch_id;
        this.key = key;
        this.device_info = device_info;
        this.body = body;
        this.out_trade_no = out_trade_no;
        this.total_fee = total_fee;
        this.spbill_create_ip = spbill_create_ip;
        this.scene_info = scene_info;
        this.auth_code = auth_code;
        this.sub_mch_id = sub_mch_id;
        this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        // Must run after every assignment, including sub_mch_id on the line above. A value
        // assigned later would be readable through its getter but would not be signed.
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

    public String getBody() {
        return body;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public String getSpbill_create_ip() {
        return spbill_create_ip;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Builds a signed unified-order request for the NATIVE, JSAPI and MWEB paths, including
 * time_start, attach, scene_info and sub_mch_id. The constructor fills every field, stamps start
 * and expiry times from one clock reading, adds a 32-character nonce and signs the map last.
 * Unlike UnifiedOrderNativeReqData it keeps the key and exposes getKey, which WXPay passes to its
 * reply signature check.
 */
package com.evberia.pay.wx.model;

import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 统一下单请求（NATIVE / JSAPI / MWEB）。字段名即微信 v2 接口参数名；构造时生成 nonce_str，并对非空字段计算 sign。
 */
public class UnifiedOrderReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String mch_id;
    private String sub_mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String body;
    private String attach;
    private String out_trade_no;
    private int total_fee;
    private String spbill_create_ip;
    private String time_start;
    private String time_expire;
    private String notify_url;
    private String trade_type;
    private String product_id;
    private String openid;
    private String scene_info;

    /** 签名密钥，只用于校验返回签名，不参与签名、不发送 */
    private String key;

    /**
     * Takes sixteen parameters, with key third and sub_mch_id last. Optional values such as attach
     * or scene_info are stored exactly as given, so a null stays null rather than becoming empty.
     */
    public UnifiedOrderReqData(String appid, String mch_id, String key, String device_info, String body, String out_trade_no, int total_fee, String spbill_create_ip, String product_id, int expire, String trade_type, String openid, String notify_url, String scene_info, String attach, String sub_mch_id) throws Exception {
        this.appid = appid;
        this.mch_id = mch_id;
        this.key = key;
        this.device_info = device_info;
        this.body = body;
        this.out_trade_no = out_trade_no;
        this.total_fee = total_fee;
        this.spbill_create_ip = spbill_create_ip;
        this.product_id = product_id;
        this.trade_type = trade_type;
        this.openid = openid;
        this.notify_url = notify_url;
        this.scene_info = scene_info;
        this.attach = attach;
        this.sub_mch_id = sub_mch_id;
        // 订单生成时间与失效时间（expire 分钟后），格式 yyyyMMddHHmmss
        Date now = new Date();
        // Each call creates its own formatter, so SimpleDateFormat, which is not thread-safe, is
        // never shared across concurrent constructions.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        this.time_start = sdf.format(now);
        // Both times derive from the same now, so the gap is exactly expire minutes. For example,
        // expire=120 with a start ending 083000 gives an expiry ending 103000.
        this.time_expire = sdf.format(new Date(now.getTime() + expire * 60L * 1000L));
        this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        // Signing runs after nonce_str and both times are set, so all of them are signed. The
        // fields have no setters and cannot change afterwards.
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

    public String getDevice_info() {
        return device_info;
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

    public String getTime_start() {
        return time_start;
    }

    public String getTime_expire() {
        return time_expire;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getOpenid() {
        return openid;
    }

    public String getScene_info() {
        return scene_info;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Builds a download-bill request and signs it once, at construction. bill_date and bill_type are
 * passed through unchanged. device_info is signed only when it is non-empty. The key argument is
 * used for signing and is not stored, unlike in most other request models here.
 */
package com.evberia.pay.wx.model;

import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;

import java.io.Serializable;

/**
 * 下载对账单请求。字段名即微信 v2 接口参数名；构造时生成 nonce_str，并对非空字段计算 sign。
 */
public class DownloadBillReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String bill_date;
    private String bill_type;

    public DownloadBillReqData(String appid, String mch_id, String key, String device_info, String bill_date, String bill_type, String sub_mch_id) throws Exception {
        this.appid = appid;
        this.mch_id = mch_id;
        this.device_info = device_info;
        this.bill_date = bill_date;
        this.bill_type = bill_type;
        // sub_mch_id 不发送：能力平台不转发该字段，带上会使签名与所发字段不一致
        this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        // Runs after every field is set, so bill_date, bill_type and the new nonce are all covered
        // by the signature.
        this.sign = Signature.getSign(Util.toMap(this), key);
    }

    public String getAppid() {
        return appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public String getBill_date() {
        return bill_date;
    }

    public String getBill_type() {
        return bill_type;
    }
}

/*
 * Builds a refund request. The constructor copies the order and refund ids, both amounts, the
 * operator and the currency type. It then draws a 32-character nonce and signs every non-empty
 * field except key. Only getters are exposed, so the amounts and ids cannot drift from the
 * signature after construction.
 */
package com.evberia.pay.wx.model;

import com.evberia.pay.wx.common.RandomStringGenerator;
import com.evberia.pay.wx.common.Signature;
import com.evberia.pay.wx.common.Util;

import java.io.Serializable;

/**
 * 申请退款请求（需证书），金额单位为分。字段名即微信 v2 接口参数名；构造时生成 nonce_str，并对非空字段计算 sign。
 */
public class RefundReqData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appid;
    private String mch_id;
    private String sub_mch_id;
    private String device_info;
    private String nonce_str;
    private String sign;
    private String transaction_id;
    private String out_trade_no;
    private String out_refund_no;
    /**
     * Primitive ints cannot be null or empty, so getSign always signs them through toString. For
     * example, total_fee 1500 is signed as total_fee=1500.
     */
    private int total_fee;
    private int refund_fee;
    private String refund_fee_type;
    private String op_user_id;

    /** 签名密钥，只用于校验返回签名，不参与签名、不发送 */
    private String key;

    /**
     * Arguments are positional and many of them are adjacent Strings. The order after refund_fee
     * is op_user_id, then refund_fee_type, then sub_mch_id, which differs from the field order.
     */
    public RefundReqData(String appid, String mch_id, String key, String transaction_id, String out_trade_no, String device_info, String out_refund_no, int total_fee, int refund_fee, String op_user_id, String refund_fee_type, String sub_mch_id) throws Exception {
        this.appid = appid;
        this.mch_id = mch_id;
        this.key = key;
        this.transaction_id = transaction_id;
        this.out_trade_no = out_trade_no;
        this.device_info = device_info;
        this.out_refund_no = out_refund_no;
        this.total_fee = total_fee;
        this.refund_fee = refund_fee;
        this.op_user_id = op_user_id;
        this.refund_fee_type = refund_fee_type;
        this.sub_mch_id = sub_mch_id;
        this.nonce_str = RandomStringGenerator.getRandomStringByLength(32);
        // Placed after every assignment, so refund_fee_type, op_user_id and sub_mch_id are signed
        // when they are non-empty.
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

    public String getOut_refund_no() {
        return out_refund_no;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public int getRefund_fee() {
        return refund_fee;
    }

    public String getKey() {
        return key;
    }
}

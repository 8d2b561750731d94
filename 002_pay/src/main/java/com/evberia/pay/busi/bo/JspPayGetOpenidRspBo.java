/*
 * Result of the openid lookup: the user's openid under the payment account and, separately, under
 * the red-packet account, since each official account yields its own openid.
 */
package com.evberia.pay.busi.bo;

/**
 * 获取openid出参
 */
public class JspPayGetOpenidRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -5659905464375259376L;

    /** 支付公众号openid */
    private String openid;
    /** 红包公众号openid */
    private String redPackOpenId;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getRedPackOpenId() {
        return redPackOpenId;
    }

    public void setRedPackOpenId(String redPackOpenId) {
        this.redPackOpenId = redPackOpenId;
    }

    /**
     * Inherited BaseRspInfoBO fields are not printed.
     */
    @Override
    public String toString() {
        return "JspPayGetOpenidRspBo [openid=" + openid + ", redPackOpenId=" + redPackOpenId + "]";
    }
}

package com.evberia.pay.ali.model;

/**
 * 商品明细，字段同支付宝 SDK 的 goods_detail
 */
public class GoodsDetail extends com.alipay.api.domain.GoodsDetail {

    private static final long serialVersionUID = 1L;

}

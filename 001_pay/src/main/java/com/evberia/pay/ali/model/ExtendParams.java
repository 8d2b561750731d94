package com.evberia.pay.ali.model;

/**
 * 业务扩展参数，字段同支付宝 SDK 的 extend_params
 */
public class ExtendParams extends com.alipay.api.domain.ExtendParams {

    private static final long serialVersionUID = 1L;

}

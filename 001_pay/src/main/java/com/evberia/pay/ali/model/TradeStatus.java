package com.evberia.pay.ali.model;

/**
 * 支付宝交易结果状态
 */
public enum TradeStatus {
    /** 业务成功（code 10000） */
    SUCCESS,
    /** 业务失败 */
    FAILED,
    /** 结果未知（无应答、系统繁忙或等待用户付款） */
    UNKNOWN
}

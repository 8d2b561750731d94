/*
 * Adds no fields, so its result comes entirely from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo;

/**
 * 微信关闭订单出参
 */
public class WXCloseOrderRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -6187111809263140662L;
}

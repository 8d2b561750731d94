/*
 * Adds no fields, so everything it returns comes from BaseBusiRspBO.
 */
package com.evberia.pay.busi.bo;

/**
 * 红包中心绑定出参
 */
public class PmcRedPacketCenterBindRspBO extends BaseBusiRspBO {

    private static final long serialVersionUID = 6563220388720113258L;
}

/*
 * Adds no fields; it only gives BaseRspInfoBO its own type and serialVersionUID.
 */
package com.evberia.pay.busi.bo;

/**
 * 回调通知出参
 */
public class CallBackNoticeRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = 4003377155545844410L;
}

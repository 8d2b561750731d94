/*
 * Adds no fields, so the whole result comes from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo;

/**
 * 退款流水更新出参
 */
public class PorderRefundTransRspBo extends BaseRspInfoBO {

    private static final long serialVersionUID = -5204051784643573940L;
}

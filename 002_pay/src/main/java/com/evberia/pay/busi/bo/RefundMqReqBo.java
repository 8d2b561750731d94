/*
 * Declares no fields; it only marks a serializable type for refund-message requests.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

/**
 * 退款消息入参
 */
public class RefundMqReqBo implements Serializable {

    private static final long serialVersionUID = -7011555467158515287L;
}

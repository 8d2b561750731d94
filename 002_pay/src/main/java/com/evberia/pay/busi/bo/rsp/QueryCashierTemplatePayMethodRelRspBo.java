package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryCashierTemplatePayMethodRelRspBo implements Serializable {

    private static final long serialVersionUID = -2336614583573856186L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryCashierTemplateRspBo implements Serializable {

    private static final long serialVersionUID = 4610928512392518850L;


}

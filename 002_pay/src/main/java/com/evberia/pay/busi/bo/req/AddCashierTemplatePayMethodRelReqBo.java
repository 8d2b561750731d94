package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class AddCashierTemplatePayMethodRelReqBo implements Serializable {

    private static final long serialVersionUID = -1063657958643565363L;


}

package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class UpdateCashierTemplatePayMethodRelReqBo implements Serializable {

    private static final long serialVersionUID = 3955598615780289526L;


}

package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class PmcQryBindPhoneReqBO implements Serializable {

    private static final long serialVersionUID = -4497150971657606467L;


}

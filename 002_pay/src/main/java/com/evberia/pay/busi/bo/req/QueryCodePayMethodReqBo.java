package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class QueryCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = 1815754633435526125L;


}

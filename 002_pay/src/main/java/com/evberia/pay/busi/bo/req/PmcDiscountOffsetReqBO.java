package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class PmcDiscountOffsetReqBO implements Serializable {

    private static final long serialVersionUID = 1622770843476241682L;


}

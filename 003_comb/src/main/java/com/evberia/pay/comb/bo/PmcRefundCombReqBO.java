package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcRefundCombReqBO implements Serializable {

    private static final long serialVersionUID = 2307739103238346447L;


}

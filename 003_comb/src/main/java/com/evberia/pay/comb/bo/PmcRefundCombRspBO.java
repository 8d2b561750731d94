package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcRefundCombRspBO implements Serializable {

    private static final long serialVersionUID = -453361100254720193L;


}

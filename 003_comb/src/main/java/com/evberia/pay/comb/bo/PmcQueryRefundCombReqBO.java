package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcQueryRefundCombReqBO implements Serializable {

    private static final long serialVersionUID = -3409319272218351299L;


}

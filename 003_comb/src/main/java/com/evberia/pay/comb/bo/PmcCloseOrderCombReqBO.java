package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcCloseOrderCombReqBO implements Serializable {

    private static final long serialVersionUID = -2332288745561777940L;


}

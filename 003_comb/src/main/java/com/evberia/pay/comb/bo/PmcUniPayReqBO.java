package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcUniPayReqBO implements Serializable {

    private static final long serialVersionUID = 2124836219479439953L;


}

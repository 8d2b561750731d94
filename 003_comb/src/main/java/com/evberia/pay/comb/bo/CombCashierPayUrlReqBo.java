package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class CombCashierPayUrlReqBo implements Serializable {

    private static final long serialVersionUID = -3322643054053497274L;


}

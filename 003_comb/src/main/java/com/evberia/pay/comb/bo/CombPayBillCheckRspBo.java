package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class CombPayBillCheckRspBo implements Serializable {

    private static final long serialVersionUID = -206692287016529155L;


}

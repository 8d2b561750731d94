package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class QueryWXPayOrderCombReqBO implements Serializable {

    private static final long serialVersionUID = -3861180026311735813L;


}

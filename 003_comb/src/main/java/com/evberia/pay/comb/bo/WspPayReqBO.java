package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class WspPayReqBO implements Serializable {

    private static final long serialVersionUID = 58064117536776849L;


}

package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class WspPayRspBO implements Serializable {

    private static final long serialVersionUID = -4209723719413281410L;


}

package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class GoodsDetail implements Serializable {

    private static final long serialVersionUID = -343585674550170196L;


}

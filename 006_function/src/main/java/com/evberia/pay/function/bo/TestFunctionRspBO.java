package com.evberia.pay.function.bo;

import java.io.Serializable;

public class TestFunctionRspBO implements Serializable {

    private static final long serialVersionUID = -2262661908676561701L;


}

package com.evberia.pay.function.bo;

import java.io.Serializable;

public class TestFuntionReqBO implements Serializable {

    private static final long serialVersionUID = -4599555053429652468L;


}

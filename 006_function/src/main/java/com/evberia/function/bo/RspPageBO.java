package com.evberia.function.bo;

import java.io.Serializable;

public class RspPageBO implements Serializable {

    private static final long serialVersionUID = -2542804832334993249L;


}

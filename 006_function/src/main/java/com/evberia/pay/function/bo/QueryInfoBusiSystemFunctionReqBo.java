package com.evberia.pay.function.bo;

import java.io.Serializable;

public class QueryInfoBusiSystemFunctionReqBo implements Serializable {

    private static final long serialVersionUID = -100457235588868054L;


}

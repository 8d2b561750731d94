package com.evberia.pay.function.bo;

import java.io.Serializable;

public class QueryInfoBusiSystemReqWayFunctionBo implements Serializable {

    private static final long serialVersionUID = -2204670214839907352L;


}

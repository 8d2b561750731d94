package com.evberia.pay.function.bo;

import java.io.Serializable;

public class QueryInfoBusiSystemFunctionRspBo implements Serializable {

    private static final long serialVersionUID = -1574524917132020631L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryInfoMechartBusiInfoRspBo implements Serializable {

    private static final long serialVersionUID = 2400318686044486401L;


}

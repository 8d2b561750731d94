package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryInfoMechartPayMethdoRspBo implements Serializable {

    private static final long serialVersionUID = -4548778360634164308L;


}

package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class QueryInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = 2340981129034563332L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryInfoBusiSystemRspBo implements Serializable {

    private static final long serialVersionUID = -4180425922438205443L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryCodePayMethodListRspBo implements Serializable {

    private static final long serialVersionUID = -2109563175149010505L;


}

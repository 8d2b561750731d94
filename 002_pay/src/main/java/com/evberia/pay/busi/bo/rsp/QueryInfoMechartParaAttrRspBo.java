package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryInfoMechartParaAttrRspBo implements Serializable {

    private static final long serialVersionUID = 2273241934212966552L;


}

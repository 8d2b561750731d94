package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryCashierInfoPayParaAttrRspBo implements Serializable {

    private static final long serialVersionUID = 1936911668942317227L;


}

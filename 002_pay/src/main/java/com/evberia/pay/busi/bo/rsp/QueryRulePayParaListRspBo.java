package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryRulePayParaListRspBo implements Serializable {

    private static final long serialVersionUID = 682321435061565121L;


}

package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class QueryRulePayParaReqBo implements Serializable {

    private static final long serialVersionUID = -3860842886270348693L;


}

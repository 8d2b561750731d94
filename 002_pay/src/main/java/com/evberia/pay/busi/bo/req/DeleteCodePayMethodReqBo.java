package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class DeleteCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = 2293231995549999780L;


}

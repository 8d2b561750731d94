package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class UpdateCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = -2372346535154292982L;


}

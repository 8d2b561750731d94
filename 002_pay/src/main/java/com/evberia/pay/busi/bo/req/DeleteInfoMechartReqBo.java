package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class DeleteInfoMechartReqBo implements Serializable {

    private static final long serialVersionUID = 4446926968444392874L;


}

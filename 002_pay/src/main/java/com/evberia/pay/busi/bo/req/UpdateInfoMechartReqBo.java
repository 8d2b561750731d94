package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class UpdateInfoMechartReqBo implements Serializable {

    private static final long serialVersionUID = 1599401493823216630L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class UpdateInfoMechartRspBo implements Serializable {

    private static final long serialVersionUID = -2082282695099755196L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class AddInfoMechartRspBo implements Serializable {

    private static final long serialVersionUID = 1559900221618322126L;


}

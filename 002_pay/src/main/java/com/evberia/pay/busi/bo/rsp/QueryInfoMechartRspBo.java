package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryInfoMechartRspBo implements Serializable {

    private static final long serialVersionUID = -1675238893628449160L;


}

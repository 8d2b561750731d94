package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class AddInfoSubMechartBusiRspBo implements Serializable {

    private static final long serialVersionUID = 2210852118972248383L;


}

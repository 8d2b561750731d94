package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class AddCodePayMethodRspBo implements Serializable {

    private static final long serialVersionUID = -3890720785420047887L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class UpdateInfoBusiSystemRspBo implements Serializable {

    private static final long serialVersionUID = -1076978397674643322L;


}

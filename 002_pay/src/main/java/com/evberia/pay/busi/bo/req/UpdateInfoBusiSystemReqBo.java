package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class UpdateInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = 4454578382035106760L;


}

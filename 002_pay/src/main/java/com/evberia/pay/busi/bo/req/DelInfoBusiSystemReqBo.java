package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class DelInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = -1003478240857513637L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class AddInfoBusiSystemRspBo implements Serializable {

    private static final long serialVersionUID = -2341165476631919836L;


}

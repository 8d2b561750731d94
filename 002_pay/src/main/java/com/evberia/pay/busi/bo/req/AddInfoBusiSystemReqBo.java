package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class AddInfoBusiSystemReqBo implements Serializable {

    private static final long serialVersionUID = -3018961492100714551L;


}

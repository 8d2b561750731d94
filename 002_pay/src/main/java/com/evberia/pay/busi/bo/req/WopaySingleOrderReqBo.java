package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class WopaySingleOrderReqBo implements Serializable {

    private static final long serialVersionUID = -1545843175639753006L;


}

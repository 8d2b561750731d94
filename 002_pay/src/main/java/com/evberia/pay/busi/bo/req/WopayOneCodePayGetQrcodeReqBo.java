package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class WopayOneCodePayGetQrcodeReqBo implements Serializable {

    private static final long serialVersionUID = 2728393425201656877L;


}

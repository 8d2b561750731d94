package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class GetQrCodeReqBo implements Serializable {

    private static final long serialVersionUID = -1989794645819674975L;


}

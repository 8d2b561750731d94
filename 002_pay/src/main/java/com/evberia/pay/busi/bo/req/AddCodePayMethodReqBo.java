package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class AddCodePayMethodReqBo implements Serializable {

    private static final long serialVersionUID = 3584291414475005619L;


}

package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

public class QueryWopayInternetArgReqBo implements Serializable {

    private static final long serialVersionUID = -585001884279288514L;


}

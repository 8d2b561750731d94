package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class QueryInfoMechartPaymentInsRspBo implements Serializable {

    private static final long serialVersionUID = 3922624308691003782L;


}

package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class PmcQryBindPhoneRspBO implements Serializable {

    private static final long serialVersionUID = 2132232528773690641L;


}

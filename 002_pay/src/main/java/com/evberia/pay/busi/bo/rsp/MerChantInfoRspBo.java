package com.evberia.pay.busi.bo.rsp;

import java.io.Serializable;

public class MerChantInfoRspBo implements Serializable {

    private static final long serialVersionUID = 956536919286391694L;


}

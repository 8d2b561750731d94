package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class PmcPaySettleRspBo implements Serializable {

    private static final long serialVersionUID = -1659690585939482832L;


}

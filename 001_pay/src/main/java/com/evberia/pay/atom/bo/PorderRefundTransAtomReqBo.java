package com.evberia.pay.atom.bo;

import java.io.Serializable;

public class PorderRefundTransAtomReqBo implements Serializable {

    private static final long serialVersionUID = 469771666051500070L;


}

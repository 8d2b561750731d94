package com.evberia.pay.atom.bo;

import java.io.Serializable;

public class PorderRefundTransAtomRspBo implements Serializable {

    private static final long serialVersionUID = 2048419395815940298L;


}

package com.evberia.pay.atom.bo;

import java.io.Serializable;

public class PorderPayTransAtomReqBo implements Serializable {

    private static final long serialVersionUID = 1277026368063833213L;


}

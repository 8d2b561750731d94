package com.evberia.pay.atom.bo;

import java.io.Serializable;

public class PorderPayTransAtomRspBo implements Serializable {

    private static final long serialVersionUID = -3754595127515857028L;


}

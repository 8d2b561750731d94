package com.evberia.pay.comb.bo;

import java.io.Serializable;

public class CombCashierPayUrlRspBo implements Serializable {

    private static final long serialVersionUID = 2705601818960378621L;


}

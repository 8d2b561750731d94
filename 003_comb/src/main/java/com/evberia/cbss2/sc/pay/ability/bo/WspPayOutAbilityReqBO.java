package com.evberia.cbss2.sc.pay.ability.bo;

import java.io.Serializable;

public class WspPayOutAbilityReqBO implements Serializable {

    private static final long serialVersionUID = -1770315571662125981L;


}

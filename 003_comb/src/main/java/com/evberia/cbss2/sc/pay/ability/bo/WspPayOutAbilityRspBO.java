package com.evberia.cbss2.sc.pay.ability.bo;

import java.io.Serializable;

public class WspPayOutAbilityRspBO implements Serializable {

    private static final long serialVersionUID = -1776003120885166106L;


}

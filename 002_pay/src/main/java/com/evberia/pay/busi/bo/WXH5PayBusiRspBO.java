package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class WXH5PayBusiRspBO implements Serializable {
}

package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class WXPayOrderQueryRspBO implements Serializable {
}

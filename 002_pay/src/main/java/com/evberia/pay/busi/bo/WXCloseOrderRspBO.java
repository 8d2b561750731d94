package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class WXCloseOrderRspBO implements Serializable {
}

package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class QueryOrderPayStateRspBO implements Serializable {
}

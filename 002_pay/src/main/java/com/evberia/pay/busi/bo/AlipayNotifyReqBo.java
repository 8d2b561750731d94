package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class AlipayNotifyReqBo implements Serializable {
}

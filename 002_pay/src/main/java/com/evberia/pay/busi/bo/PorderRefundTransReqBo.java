package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class PorderRefundTransReqBo implements Serializable {
}

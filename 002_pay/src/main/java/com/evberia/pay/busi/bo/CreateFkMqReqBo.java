package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class CreateFkMqReqBo implements Serializable {
}

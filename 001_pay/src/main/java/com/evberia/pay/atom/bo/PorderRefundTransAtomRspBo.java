package com.evberia.pay.atom.bo;

import java.io.Serializable;

/**
 * 原子服务出参--退款请求表。调用方不读取任何属性，故不带字段
 */
public class PorderRefundTransAtomRspBo implements Serializable {

    private static final long serialVersionUID = 2048419395815940298L;

}

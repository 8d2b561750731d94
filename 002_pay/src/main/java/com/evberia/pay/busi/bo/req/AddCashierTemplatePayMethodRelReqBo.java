/*
 * An empty serializable type with no state of its own.
 */
package com.evberia.pay.busi.bo.req;

import java.io.Serializable;

/**
 * 新增收银台模板时的支付方式关系。调用方只把它当作列表元素类型，不读写任何属性
 */
public class AddCashierTemplatePayMethodRelReqBo implements Serializable {

    private static final long serialVersionUID = -1063657958643565363L;

}

package com.evberia.pay.busi.bo;

/**
 * Adds no fields; everything it carries comes from BaseRspInfoBO.
 */
public class WXReverseOrderBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -7846339922066418879L;

}

/*
 * Adds only a serialization id; all data comes from BaseRspInfoBO.
 */
package com.evberia.pay.busi.bo;

public class WXDownLoadBillBusiRspBO extends BaseRspInfoBO {

    private static final long serialVersionUID = -8099304330642364707L;

}

/*
 * Adds only a serialization id; all data comes from BaseBusiRspBO.
 */
package com.evberia.pay.busi.bo;

import java.io.Serializable;

public class WXDownDoadBillRspBO extends BaseBusiRspBO implements Serializable {

    private static final long serialVersionUID = 6363439268376143383L;

}

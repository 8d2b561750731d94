/*
 * Contract that handles a bill-download request and returns its response, passing any checked
 * Exception on to callers.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.WXDownLoadBillBusiReqBO;
import com.evberia.pay.busi.bo.WXDownLoadBillBusiRspBO;

public interface WXDownLoadBillBusiService {

	public WXDownLoadBillBusiRspBO dealWxDownLoadBill(WXDownLoadBillBusiReqBO req) throws Exception;

}

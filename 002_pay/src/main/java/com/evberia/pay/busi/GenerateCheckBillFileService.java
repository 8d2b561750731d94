/*
 * Declares generateCheckBillFile, which takes no input and returns a RspInfoBO.
 */
package com.evberia.pay.busi;

import com.ohaotian.base.common.bo.RspInfoBO;

public interface GenerateCheckBillFileService {

	public RspInfoBO generateCheckBillFile();

}

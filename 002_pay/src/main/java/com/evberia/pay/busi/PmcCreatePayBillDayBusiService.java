/*
 * Declares createPayBillDay, which takes a CreatePayBillDayReqBO and returns nothing.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CreatePayBillDayReqBO;

public interface PmcCreatePayBillDayBusiService {

	public void createPayBillDay(CreatePayBillDayReqBO createPayBillDayReqBO);

}

/*
 * Declares useDiscount, which takes a PmcUseDiscountReqBO and returns a PmcUseDiscountRspBO.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcUseDiscountReqBO;
import com.evberia.pay.busi.bo.PmcUseDiscountRspBO;

public interface PmcUseDiscountBusiService {

	public PmcUseDiscountRspBO useDiscount(PmcUseDiscountReqBO reqBO);

}

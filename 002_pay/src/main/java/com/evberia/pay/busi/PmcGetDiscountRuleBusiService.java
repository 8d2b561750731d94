/*
 * Declares getDiscountRule, which maps a PmcGetDiscountRuleReqBO to a PmcGetDiscountRuleRspBO
 * reply object.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.PmcGetDiscountRuleReqBO;
import com.evberia.pay.busi.bo.PmcGetDiscountRuleRspBO;

public interface PmcGetDiscountRuleBusiService {

	public PmcGetDiscountRuleRspBO getDiscountRule(PmcGetDiscountRuleReqBO reqBO);

}

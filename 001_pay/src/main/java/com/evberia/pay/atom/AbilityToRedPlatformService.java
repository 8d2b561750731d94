/*
 * Declares a single operation that maps an AbilityToRedPlatformReqBO to an
 * AbilityToRedPlatformRspBO, with no checked exception.
 */
package com.evberia.pay.atom;

import com.evberia.pay.atom.bo.AbilityToRedPlatformReqBO;
import com.evberia.pay.atom.bo.AbilityToRedPlatformRspBO;

public interface AbilityToRedPlatformService {

	public AbilityToRedPlatformRspBO abilityToRedPlatform(AbilityToRedPlatformReqBO reqBO);

}

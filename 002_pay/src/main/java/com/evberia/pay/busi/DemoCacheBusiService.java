/*
 * Declares a setter and getter pair, both of which take a CacheBO argument.
 */
package com.evberia.pay.busi;

import com.evberia.pay.busi.bo.CacheBO;

public interface DemoCacheBusiService {

	public void setValue(CacheBO cacheBO);

	public CacheBO getValue(CacheBO cacheBO);

}

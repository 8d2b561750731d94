/*
 * Declares one call that takes a URL and a body object and returns a String.
 */
package com.evberia.pay.atom;

public interface AbilityToPayPlatformService {

	public String abilityToPayPlatform(String url, Object body) throws Exception;

}

/*
 * Declares queryEs, which takes no arguments and returns a String.
 */
package com.evberia.pay.busi;

public interface DemoESService {

	public String queryEs();

}

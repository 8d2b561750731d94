/*
 * Declares getAllProperty, which takes no arguments and returns a java.util.Properties object.
 */
package com.evberia.pay.busi;

import java.util.Properties;

public interface DemoPropertyService {

	public Properties getAllProperty();

}

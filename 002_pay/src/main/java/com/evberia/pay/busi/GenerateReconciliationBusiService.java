/*
 * Declares migratingData, which takes no arguments and returns no value.
 */
package com.evberia.pay.busi;

public interface GenerateReconciliationBusiService {

	public void migratingData();

}

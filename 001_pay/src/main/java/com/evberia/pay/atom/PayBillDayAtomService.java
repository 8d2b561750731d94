/*
 * Declares one count that takes a busiId, a billDate string and a list of status strings.
 */
package com.evberia.pay.atom;

import java.util.List;

public interface PayBillDayAtomService {

	public int countReconcile(Long busiId, String billDate, List<String> status);

}

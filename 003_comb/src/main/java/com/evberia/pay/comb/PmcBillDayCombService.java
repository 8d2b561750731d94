/*
 * Declares one operation that takes no arguments and returns nothing.
 */
package com.evberia.pay.comb;

public interface PmcBillDayCombService {
    void pmcBillDay();
}

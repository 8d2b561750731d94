/*
 * Marker interface that declares no methods, so implementers owe nothing beyond the type.
 */
package com.evberia.pay.busi;

public interface TestDaoBusiService {

}

/*
 * Declares no methods, so implementing it adds a type but no contract.
 */
package com.evberia.pay.busi;

public interface PmcQueryPayOrderStatusBusiService {

}

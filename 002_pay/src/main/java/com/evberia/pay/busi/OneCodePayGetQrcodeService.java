/*
 * Declares execAndGetQrcode, which takes nothing and returns nothing to the caller.
 */
package com.evberia.pay.busi;

public interface OneCodePayGetQrcodeService {

	public void execAndGetQrcode();

}

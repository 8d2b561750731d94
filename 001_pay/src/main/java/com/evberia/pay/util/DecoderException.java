/*
 * Checked exception that carries only a message, without any cause.
 */
package com.evberia.pay.util;

public class DecoderException extends Exception {
	private static final long serialVersionUID = -8524444543640582985L;

	public DecoderException(String pMessage) {
	        super(pMessage);
	    }

}

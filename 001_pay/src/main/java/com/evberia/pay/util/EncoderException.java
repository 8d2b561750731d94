/*
 * Checked exception built from a message string alone, with no cause.
 */
package com.evberia.pay.util;

public class EncoderException extends Exception {
	private static final long serialVersionUID = 639276068312354225L;
	public EncoderException(String pMessage) {
        super(pMessage);
    }

}

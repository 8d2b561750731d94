/*
 * Unchecked exception that carries an error code alongside its message.
 */
package com.evberia.common.exception;

/**
 * 业务异常（非受检）：携带错误编码与错误信息，getMessage() 返回错误信息。
 */
public class ResourceException extends RuntimeException {

    private static final long serialVersionUID = 3719530432381295317L;

    private final String msgCode;

    public ResourceException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }

    @Override
    public String toString() {
        // This is the only place the code appears; code E1 with message bad gives
        // ...ResourceException: [E1] bad.
        return getClass().getName() + ": [" + msgCode + "] " + getMessage();
    }
}

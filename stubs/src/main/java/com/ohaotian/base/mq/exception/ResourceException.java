package com.ohaotian.base.mq.exception;

/**
 * Stand-in for the framework class com.ohaotian.base.mq.exception.ResourceException, written
 * from its callers: an unchecked exception carrying an error code and a message. getMessage()
 * gives the message; the code is kept in a field, so it travels with the exception when it is
 * serialised.
 */
public class ResourceException extends RuntimeException {

    private static final long serialVersionUID = -2270389516478390021L;

    private final String msgCode;

    public ResourceException(String msgCode, String message) {
        super(message);
        this.msgCode = msgCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": [" + msgCode + "] " + getMessage();
    }
}

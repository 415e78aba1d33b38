package com.veltenex.session;

/** A message id from the server names a message: 0 or none does not. */
public final class MessageIdValidator {
    private static final MessageIdValidator instance = new MessageIdValidator();

    public static MessageIdValidator getInstance() {
        return instance;
    }

    private MessageIdValidator() {
    }

    public boolean isValid(Long msgId) {
        return msgId != null && msgId.longValue() != 0L;
    }
}

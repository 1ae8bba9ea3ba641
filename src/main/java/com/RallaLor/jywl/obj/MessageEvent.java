package com.RallaLor.jywl.obj;

/**
 * An app event on the EventBus, told apart by its message.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

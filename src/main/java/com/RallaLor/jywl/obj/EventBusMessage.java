/*
 * Immutable one-string message; getInstance, the only creator, returns a new object on each call.
 */
package com.RallaLor.jywl.obj;

public class EventBusMessage {
    public final String message;

    private EventBusMessage(String message) {
        this.message = message;
    }
    public static EventBusMessage getInstance(String mess) {
        return new EventBusMessage(mess);
    }

}

/*
 * Maps each incoming message type to the TextSink that consumes its text. Keyboard text,
 * navigation and general messages each get the handler passed to the constructor, and callers look
 * up the handler for each message.
 */
package com.amazon.tv.turnstile.server.iot.input;

import com.amazon.tv.turnstile.server.iot.input.handlers.KeyboardTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.LoggingTextHandler;
import com.amazon.tv.turnstile.server.iot.input.handlers.NavigationHandler;
import com.amazon.tv.turnstile.server.iot.keyboard.MessageType;

import java.util.HashMap;
import java.util.Map;

public class InputHandlerRegistry {

    private final Map<MessageType, TextSink> handlers = new HashMap<>();

    public InputHandlerRegistry(KeyboardTextHandler keyboardTextHandler, NavigationHandler navigationHandler,
                                LoggingTextHandler loggingTextHandler) {
        handlers.put(MessageType.KEYBOARD_TEXT, keyboardTextHandler);
        handlers.put(MessageType.NAVIGATION, navigationHandler);
        handlers.put(MessageType.GENERAL, loggingTextHandler);
    }

    /**
     * Returns null for any type other than the three registered ones, including null.
     */
    public TextSink getHandler(MessageType messageType) {
        return handlers.get(messageType);
    }

}

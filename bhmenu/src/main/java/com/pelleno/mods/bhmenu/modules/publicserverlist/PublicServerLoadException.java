/*
 * Unchecked, so it can be thrown from lambdas and futures without being declared; it carries only
 * a message.
 */
package com.pelleno.mods.bhmenu.modules.publicserverlist;

/**
 * Thrown when the public servers cannot be listed; the loading screen shows the message.
 */
public class PublicServerLoadException extends RuntimeException {
    public PublicServerLoadException(String message) {
        super(message);
    }
}

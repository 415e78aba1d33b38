/*
 * Registers a SwitchServerErrorHandler with the ConnectionErrorRegistry singleton; register has to
 * run before that handler can be reached through the registry.
 */
package com.zalsabex.connerror;

public final class ConnectionErrorRegistrar {

    public static void register() {
        final SwitchServerErrorHandler handler = new SwitchServerErrorHandler();

        final ConnectionErrorRegistry registry = ConnectionErrorRegistry.getInstance();
        registry.registerProcessor(handler);
    }
}

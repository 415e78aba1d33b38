package com.veltenex.event;

/**
 * The buses events travel on. NETWORK is the name some callers give the network bus, which
 * EventBus2 serves as the default bus.
 */
public enum EventBusType {
    DEFAULT,
    UI_BUS,
    NETWORK_BUS;

    public static final EventBusType NETWORK = NETWORK_BUS;
}

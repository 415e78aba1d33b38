package com.veltenex.event.bus.data;

/**
 * What an account-binding request did.
 */
public enum BindAction {
    BIND,
    UNBIND
}

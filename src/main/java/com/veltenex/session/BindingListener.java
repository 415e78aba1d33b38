package com.veltenex.session;

/**
 * Told of an account binding; BindingCallback carries the binding owner and the value bound.
 */
public interface BindingListener {
}

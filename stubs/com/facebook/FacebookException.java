/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): an error of the SDK.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

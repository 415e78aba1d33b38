/*
 * Stand-in for the Facebook SDK 3.x (not served by any registry): the user cancelled a dialog or
 * a sign-in.
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}

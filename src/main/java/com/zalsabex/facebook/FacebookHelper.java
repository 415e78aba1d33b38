/*
 * An empty final class with no fields or methods, which cannot be subclassed.
 */
package com.zalsabex.facebook;

public final class FacebookHelper {
}

/*
 * Declares a public final class with no fields or methods of its own.
 */
package com.zalsabex;

public final class EmptyPlaceholder {
}

/*
 * Declares a package-private final class with no fields, constructors or methods.
 */
package com.sellevel.discussion.S2C;

final class EmptyHolder {
}

/*
 * Package-private final class with an empty body and no members at all.
 */
package com.sellevel.discussion.S2C;

final class EmptyPlaceholder {
}

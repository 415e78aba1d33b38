/*
 * A package-private final class holding no state and declaring no behavior.
 */
package com.sellevel.discussion.S2C;

final class EmptyMarker {
}

package com.veltenex.discussion2;

/**
 * Marker type with no methods; HandlerRegistry slots are typed by it.
 */
public interface PacketHandler
{
}

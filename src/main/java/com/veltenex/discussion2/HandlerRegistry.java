/*
 * Eagerly created singleton holding a 256-slot handler table indexed by an int id.
 */
package com.veltenex.discussion2;

public final class HandlerRegistry
{
    private static HandlerRegistry instance = new HandlerRegistry();

    private PacketHandler[] handlers = new PacketHandler[256];

    public static HandlerRegistry getInstance()
    {
        return instance;
    }

    private HandlerRegistry()
    {
    }

    /**
     * Returns null for an empty slot and throws for any index outside 0 to 255.
     */
    public final PacketHandler getHandler(int i)
    {
        return handlers[i];
    }
}

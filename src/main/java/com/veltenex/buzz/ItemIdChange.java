package com.veltenex.buzz;

/**
 * A post that changed on the server side: a sent post keeps its content under the id the server
 * gave it (oldId the local id, newId the server's); otherwise both ids are the post's.
 */
public final class ItemIdChange {
    public final long oldId;
    public final long newId;

    public ItemIdChange(long oldId, long newId) {
        this.oldId = oldId;
        this.newId = newId;
    }
}

package com.veltenex.session.buzz;

/**
 * Asks a shown Buzz list to scroll to a post.
 */
public final class ScrollCommand {
    public final long itemId;

    public ScrollCommand(long itemId) {
        this.itemId = itemId;
    }
}

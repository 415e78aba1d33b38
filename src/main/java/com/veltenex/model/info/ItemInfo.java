package com.veltenex.model.info;

import com.veltenex.cache.ChatItem;

/**
 * What a chat row shows of its message, read from the message when the row is bound.
 */
public abstract class ItemInfo {
    protected final ChatItem item;

    protected ItemInfo(ChatItem item) {
        this.item = item;
    }
}

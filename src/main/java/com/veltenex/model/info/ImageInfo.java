package com.veltenex.model.info;

import com.veltenex.cache.ChatItem;
import com.veltenex.model.TransferMedia;
import com.veltenex.session.MessageContentParser;

/**
 * An image message: the names of its picture and thumb, read from the message's content as the
 * chat's image list reads them.
 */
public final class ImageInfo extends ItemInfo {

    public ImageInfo(ChatItem item) {
        super(item);
    }

    public TransferMedia getMedia() {
        return MessageContentParser.parseThumbInfo(item.getContent());
    }
}

package com.veltenex.model.message;

import com.veltenex.bean.BBBuddyChat;
import com.veltenex.chat.ChatMessageCodec;

/** A buddy chat's image message: its file name on the server and its thumbnail. */
public final class ImageMessage {
    private final Image image = new Image();

    public static final class Image {
        String path;
        String thumb;

        /** Images are sent without a caption: a transcript names them only. */
        public String getDescription() {
            return null;
        }

        public String getPath() {
            return path;
        }
    }

    public ImageMessage(BBBuddyChat chat) {
        StringBuffer path = new StringBuffer();
        StringBuffer thumb = new StringBuffer();
        if (ChatMessageCodec.extractMediaPaths(chat.getContent(), path, thumb)) {
            image.path = path.toString();
            image.thumb = thumb.toString();
        }
    }

    public Image getImage() {
        return image;
    }
}

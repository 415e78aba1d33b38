package com.veltenex.data.message;

/** A picture; its info's type tells a doodle ("doodle") from a photo. */
public final class ImageMessage extends ChatMessage {
    private final ImageInfo imageInfo;

    public ImageMessage(boolean whisper, String type) {
        super(whisper);
        this.imageInfo = new ImageInfo(type);
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public static final class ImageInfo {
        private final String type;

        ImageInfo(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}

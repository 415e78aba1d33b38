package com.veltenex.session;

/**
 * Keeps a picture made on this device (a cover) under a new id, where the image cache reads it by
 * that id.
 */
public final class ImageStore {
    private static final ImageStore instance = new ImageStore();

    public static ImageStore getInstance() {
        return instance;
    }

    private ImageStore() {
    }

    /** The id is made from the bytes and the user id as an avatar id is; 0 when the write fails. */
    public long save(byte[] data) {
        long id = AvatarCache.makeKey(data, MyInfoManager.getInstance().getUserIdValue());
        String key = String.valueOf(id);
        if (!ImageCache.writeThumb(key, data, data.length)) {
            return 0;
        }
        // Decoded into the memory cache, where a cover control looks first.
        ImageCache.getBitmap(key);
        return id;
    }
}

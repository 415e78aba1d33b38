package com.veltenex.session;

import android.graphics.Bitmap;

import com.veltenex.imagecache.ImageFileStore;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stores a picture as a JPEG among the post images, named by the MD5 of its bytes, so the name
 * can serve as its file id on the file server.
 */
public final class BitmapEncoder {

    private BitmapEncoder() {
    }

    /**
     * The file name (without ".jpg") the picture now has in the post image folder, or null when it
     * could not be written.
     */
    public static String encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] data = out.toByteArray();
        StringBuilder name = new StringBuilder();
        try {
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                name.append(String.format("%02x", b & 0xff));
            }
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
        String path = ImagePathResolver.getInstance().getBuzzImageFile(name.toString());
        return ImageFileStore.saveFile(path, data, data.length) ? name.toString() : null;
    }
}

package com.veltenex.util.media;

import LocalApp.AuthCache.LocalMediaNetInfo;
import LocalApp.AuthCache.LocalMediaRawInfo;
import LocalApp.AuthCache.LocalMediaRawInfo$Builder;

import com.veltenex.chat.AccountParser;
import com.veltenex.session.ImageCache;
import com.veltenex.util.Logger;

import java.io.IOException;

/**
 * Converts the media info received from the server into the local
 * media info, storing the thumb data in the image cache.
 *
 */
public final class ImageThumbParser implements ByteTransform {

    // Implement ByteTransform
    @Override
    public byte[] transform(byte[] target) {
        // Same as transformThumb with incomingMedia set to false.
        Logger.debug("Parse the image item");
        // Parse it from the server side data first.
        LocalMediaNetInfo netInfo;
        try {
            netInfo = AccountParser.wire.parseFrom(target, LocalMediaNetInfo.class);
        } catch (IOException e) {
            Logger.error(e);
            // Unparseable input is returned unchanged, so the result may still be in the server
            // format.
            return target;
        }
        // The thumb bytes go into the image cache; only the returned cache id is kept in the local
        // info.
        byte[] thumbData = netInfo.Thumb.toByteArray();
        // Ensure the image cache exists.
        ImageCache.getInstance();
        // Add the thumb data to the image cache
        String localId = ImageCache.saveImageBytes(thumbData, false);
        // Build the local info
        LocalMediaRawInfo$Builder builder = new LocalMediaRawInfo$Builder();
        builder.Path(netInfo.Path);
        // Path is copied as is; Thumb now holds the cache id instead of image bytes.
        builder.Thumb(localId);
        target = builder.build().toByteArray();
        return target;
    }

    /**
     * To transform the bytes to the thumb.
     *
     * @param target        the origin data
     * @param incomingMedia whether the media is incoming
     * @return the data after transformation, or the origin data if it can't be parsed
     */
    public static byte[] transformThumb(byte[] target, boolean incomingMedia) {
        // incomingMedia is passed through to ImageCache.encode.
        Logger.debug("Parse the image item");
        // Parse it from the server side data first.
        LocalMediaNetInfo netInfo;
        try {
            netInfo = AccountParser.wire.parseFrom(target, LocalMediaNetInfo.class);
        } catch (IOException e) {
            Logger.error(e);
            return target;
        }
        byte[] thumbData = netInfo.Thumb.toByteArray();
        // Ensure the image cache exists.
        ImageCache.getInstance();
        // Add the thumb data to the image cache
        String localId = ImageCache.saveImageBytes(thumbData, incomingMedia);
        // Build the local info
        LocalMediaRawInfo$Builder builder = new LocalMediaRawInfo$Builder();
        builder.Path(netInfo.Path);
        builder.Thumb(localId);
        target = builder.build().toByteArray();
        return target;
    }
}

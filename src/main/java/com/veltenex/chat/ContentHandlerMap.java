package com.veltenex.chat;

import com.veltenex.util.media.ByteTransform;
import com.veltenex.util.media.ImageThumbParser;

import java.util.HashMap;

/** The transforms of received message bodies by metatag: images keep their thumb in the cache. */
final class ContentHandlerMap extends HashMap<String, ByteTransform> {
    ContentHandlerMap() {
        put("img", new ImageThumbParser());
    }
}

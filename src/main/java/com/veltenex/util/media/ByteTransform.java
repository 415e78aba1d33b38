package com.veltenex.util.media;

/** Turns the bytes of a received message into the form stored locally. */
public interface ByteTransform {
    byte[] transform(byte[] target);
}

package com.veltenex.config;

/**
 * Something that can be copied to the clipboard or forwarded as text, and rebuilt from that text.
 * getTag tells its kind.
 */
public interface BBITransferable {
    String toTransferString();

    void fromTransferString(String str);

    int getTag();
}

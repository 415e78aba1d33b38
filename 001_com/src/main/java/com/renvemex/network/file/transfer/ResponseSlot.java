package com.renvemex.network.file.transfer;

import com.renvemex.network.tcp.Packet;

/**
 * Exactly one of frame and error is expected. A null frame means the read failed.
 */
final class ResponseSlot {
    FileException error;
    Packet frame;
    final FileServerClient owner;

    public ResponseSlot(FileServerClient owner, FileException error, Packet frame) {
        this.owner = owner;
        this.error = error;
        this.frame = frame;
    }
}

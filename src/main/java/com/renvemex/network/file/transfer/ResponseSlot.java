/*
 * One outcome of a read by ResponseReader: either a frame with no error, or a null frame with the
 * failure. uploadFile tells them apart by the frame, readDownloadResponse by the error.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.protocol.TcpPacket;

final class ResponseSlot {
    FileException error;
    TcpPacket frame;
    final FileServerClient owner;

    public ResponseSlot(FileServerClient owner, FileException error, TcpPacket frame) {
        this.owner = owner;
        this.error = error;
        this.frame = frame;
    }
}

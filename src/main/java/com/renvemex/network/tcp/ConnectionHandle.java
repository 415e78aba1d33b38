package com.renvemex.network.tcp;

import com.renvemex.network.protocol.TcpPacket;

import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.exception.SendException;
import com.veltenex.util.Logger;

/**
 * Sends on the caller's thread, opening the socket first if needed; a new socket wakes the
 * thread that reads it.
 */
public final class ConnectionHandle {
    private final TcpConnection socket;
    private final TcpListener listener;
    private final Object readerLock;
    private int sent;

    public ConnectionHandle(TcpConnection socket, TcpListener listener, Object readerLock) {
        this.socket = socket;
        this.listener = listener;
        this.readerLock = readerLock;
    }

    /**
     * Returns false when the socket can't be opened or written; the listener then hears onError(-2).
     */
    public final boolean send(TcpPacket frame) {
        try {
            if (!this.socket.isConnected()) {
                this.socket.open();
                synchronized (this.readerLock) {
                    this.readerLock.notifyAll();
                }
            }
            byte[] bytes = frame.serialize();
            this.socket.send(bytes);
            this.listener.onProgress(bytes.length, ++this.sent);
            this.listener.onPacketSent(frame);
            return true;
        } catch (ConnectFailedException | SendException ex) {
            Logger.e(ex);
            this.listener.onError(-2);
            return false;
        }
    }

    public final void close() {
        this.socket.close();
    }
}

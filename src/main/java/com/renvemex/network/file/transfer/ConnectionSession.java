/*
 * Wraps one TCP connection and the ConnectionThread that serves it, and passes every TcpListener
 * event on to whichever callback was set last. openSession starts the thread on first use and only
 * swaps the callback on later calls, so callers can share one session in turn; with no callback
 * set, events are dropped. close marks the session inactive, and from then on a disconnect event
 * also shuts the thread down and drops the socket.
 */
package com.renvemex.network.file.transfer;

import com.renvemex.network.tcp.ConnectionHandle;
import com.renvemex.network.protocol.TcpPacket;
import com.renvemex.network.tcp.TcpConnection;
import com.renvemex.network.tcp.TcpListener;
import com.renvemex.network.worker.ConnectionThread;

public final class ConnectionSession implements TcpListener {
    private ConnectionThread connection;
    private TcpConnection socket;
    private TcpListener listener;
    /**
     * Set in the constructor and cleared only by close; onDisconnected checks it to decide whether
     * to tear the thread down.
     */
    private boolean active;

    protected ConnectionSession(String ip, int port) {
        this.socket = new TcpConnection(ip, port);
        this.active = true;
    }

    protected final boolean isConnected() {
        return this.socket != null && this.socket.isConnected();
    }

    protected final boolean connect(String ip, int port) {
        return this.socket.connect(ip, port);
    }

    /**
     * Returns the same handle on every call because the thread is created only once; the new
     * callback replaces the old one rather than adding to it.
     */
    protected final ConnectionHandle openSession(TcpListener callback) {
        if(this.connection == null) {
            this.connection = new ConnectionThread(this.socket, this);
            this.connection.start();
        }

        this.listener = callback;
        return this.connection.getHandle();
    }

    protected final void clearListener() {
        this.listener = null;
    }

    protected final boolean hasListener() {
        return this.listener != null;
    }

    @Override
    public final void onProgress(int sending, int count) {
        if(this.listener != null) {
            this.listener.onProgress(sending, count);
        }
    }

    @Override
    public final void onPacketReceived(TcpPacket frame) {
        if(this.listener != null) {
            this.listener.onPacketReceived(frame);
        }
    }

    @Override
    public final void onPacketSent(TcpPacket frame) {
        if(this.listener != null) {
            this.listener.onPacketSent(frame);
        }
    }

    @Override
    public final void onDisconnected(int errorCode) {
        if(this.listener != null) {
            this.listener.onDisconnected(errorCode);
        }

        // Only after close; a disconnect on a live session leaves the thread and socket in place.
        if(!this.active) {
            this.connection.interrupt();
            this.connection.shutdown();
            this.socket = null;
        }
    }

    @Override
    public final void onError(int errorCode) {
        if(this.listener != null) {
            this.listener.onError(errorCode);
        }

    }

    /**
     * Acts once; later calls do nothing because active is already false.
     */
    protected final void close() {
        if(this.active) {
            this.active = false;
            if(this.connection != null) {
                // With the socket already down the thread is stopped here; otherwise only the
                // handle is closed, and the thread is stopped in onDisconnected if that event
                // arrives, since active is now false.
                if(!this.socket.isConnected()) {
                    this.connection.interrupt();
                    this.connection.shutdown();
                } else if(this.connection != null) {
                    this.connection.getHandle().close();
                }
            }

        }
    }
}

package com.renvemex.network.worker;

import com.renvemex.network.exception.ConnectionDroppedException;
import com.renvemex.network.tcp.ConnectionHandle;
import com.renvemex.network.protocol.TcpPacket;
import com.renvemex.network.tcp.PacketReader;
import com.renvemex.network.tcp.TcpConnection;
import com.renvemex.network.tcp.TcpListener;
import com.veltenex.util.Logger;

/**
 * Reads the frames of one connection and hands them to the listener. While the socket is closed
 * it waits until the handle opens it; a dropped socket is reported as onDisconnected(-2).
 */
public final class ConnectionThread extends Thread {
    private final TcpConnection socket;
    private final TcpListener listener;
    private final ConnectionHandle handle;
    private volatile boolean stopped;

    public ConnectionThread(TcpConnection socket, TcpListener listener) {
        this.socket = socket;
        this.listener = listener;
        this.handle = new ConnectionHandle(socket, listener, this);
        this.setName("File connection thread");
    }

    public final ConnectionHandle getHandle() {
        return this.handle;
    }

    public final void shutdown() {
        this.stopped = true;
        this.socket.close();
        synchronized (this) {
            this.notifyAll();
        }
    }

    @Override
    public final void run() {
        while (!this.stopped) {
            if (!this.socket.isConnected()) {
                synchronized (this) {
                    try {
                        if (!this.socket.isConnected() && !this.stopped) {
                            this.wait();
                        }
                    } catch (InterruptedException ie) {
                        Logger.d("connection thread interrupted");
                    }
                }
                continue;
            }
            try {
                TcpPacket frame = new PacketReader(this.socket.getInput()).read();
                this.listener.onPacketReceived(frame);
            } catch (ConnectionDroppedException ex) {
                this.socket.close();
                if (!this.stopped) {
                    this.listener.onDisconnected(-2);
                }
            }
        }
    }
}

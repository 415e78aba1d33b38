package com.renvemex.network.tcp;

import com.renvemex.network.exception.ConnectFailedException;
import com.renvemex.network.exception.SendException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One TCP socket to ip:port that can be closed and opened again.
 */
public final class TcpConnection {
    private static final int CONNECT_TIMEOUT = 15000;
    private String ip;
    private int port;
    private final boolean keepAlive;
    private volatile Socket socket;
    private InputStream input;
    private OutputStream output;

    public TcpConnection(String ip, int port) {
        this(ip, port, false);
    }

    public TcpConnection(String ip, int port, boolean keepAlive) {
        this.ip = ip;
        this.port = port;
        this.keepAlive = keepAlive;
    }

    /**
     * Points the connection at ip:port and opens it there; returns whether it is open.
     */
    public final synchronized boolean connect(String ip, int port) {
        this.close();
        this.ip = ip;
        this.port = port;
        try {
            this.open();
        } catch (ConnectFailedException ex) {
            return false;
        }
        return this.isConnected();
    }

    public final synchronized void open() throws ConnectFailedException {
        if (this.isConnected()) {
            return;
        }
        Socket s = new Socket();
        try {
            s.setKeepAlive(this.keepAlive);
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(this.ip, this.port), CONNECT_TIMEOUT);
            this.input = s.getInputStream();
            this.output = s.getOutputStream();
            this.socket = s;
        } catch (IOException | RuntimeException ex) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            throw new ConnectFailedException(ex);
        }
    }

    public final boolean isConnected() {
        Socket s = this.socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public final synchronized void close() {
        Socket s = this.socket;
        this.socket = null;
        this.input = null;
        this.output = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public final void send(byte[] frame) throws SendException {
        OutputStream out = this.output;
        if (out == null) {
            throw new SendException(null);
        }
        try {
            synchronized (out) {
                out.write(frame);
                out.flush();
            }
        } catch (IOException ex) {
            throw new SendException(ex);
        }
    }

    public final InputStream getInput() {
        return this.input;
    }
}

package com.veltenex.p2p;

import com.veltenex.config2.AppConfig;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;

/**
 * The direct (UDP) link to the other side of a call. The address each side tells the other is
 * "ip:port", its own port being AppConfig.timeoutMs; the side that dials knows the peer at once,
 * the other learns it from the first packet that comes in.
 */
public final class P2PSession {
    private static DatagramSocket socket;
    private static volatile SocketAddress peer;

    private P2PSession() {
    }

    /** Forgets the peer of an earlier call. */
    public static void reset() {
        peer = null;
    }

    public static void connect(String address) {
        String[] parts = address.split(":");
        int port = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : AppConfig.timeoutMs;
        peer = new InetSocketAddress(parts[0].trim(), port);
    }

    public static SocketAddress getPeer() {
        return peer;
    }

    public static void setPeer(SocketAddress address) {
        peer = address;
    }

    public static synchronized DatagramSocket open() throws SocketException {
        if (socket == null || socket.isClosed()) {
            socket = new DatagramSocket(AppConfig.timeoutMs);
        }
        return socket;
    }

    public static synchronized void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        peer = null;
    }
}

package com.renvemex.network.file.transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Connections per server address: blocking clients for the sync calls and sessions for the
 * queued tasks, each up to its limit. A client is taken by setReady(true) and handed back by
 * setReady(false); a session is taken while it has a listener.
 */
final class ConnectionPool {
    private int maxClients;
    private int maxSessions;
    private final List<FileServerClient> clients = new ArrayList();
    private final List<String> clientAddresses = new ArrayList();
    private final List<ConnectionSession> sessions = new ArrayList();
    private final List<String> sessionAddresses = new ArrayList();

    ConnectionPool(int maxClients, int maxSessions) {
        this.setLimits(maxClients, maxSessions);
    }

    final synchronized void setLimits(int maxClients, int maxSessions) {
        this.maxClients = maxClients;
        this.maxSessions = maxSessions;
    }

    /**
     * Returns a free client for host:port, marked ready, or null when the limit is reached. A
     * client that was reset is dropped; at the limit a free client of another address is closed
     * to make room.
     */
    final synchronized FileServerClient getClient(String host, int port) {
        String address = host + ":" + port;
        for (int i = this.clients.size() - 1; i >= 0; --i) {
            FileServerClient client = this.clients.get(i);
            if (client.isClosed()) {
                this.clients.remove(i);
                this.clientAddresses.remove(i);
            } else if (!client.isReady() && address.equals(this.clientAddresses.get(i))) {
                client.setReady(true);
                return client;
            }
        }
        if (this.clients.size() >= this.maxClients) {
            // A free client of another address makes room; with none free the caller waits.
            for (int i = 0; i < this.clients.size(); ++i) {
                if (!this.clients.get(i).isReady()) {
                    this.clients.remove(i).reset();
                    this.clientAddresses.remove(i);
                    break;
                }
            }
            if (this.clients.size() >= this.maxClients) {
                return null;
            }
        }
        FileServerClient client = new FileServerClient(host, port, false);
        this.clients.add(client);
        this.clientAddresses.add(address);
        client.setReady(true);
        return client;
    }

    /**
     * Returns a session for host:port that has no listener, or null when the limit is reached; at
     * the limit a free session of another address is closed to make room.
     */
    final synchronized ConnectionSession getSession(String host, int port) {
        String address = host + ":" + port;
        for (int i = 0; i < this.sessions.size(); ++i) {
            ConnectionSession session = this.sessions.get(i);
            if (!session.hasListener() && address.equals(this.sessionAddresses.get(i))) {
                return session;
            }
        }
        if (this.sessions.size() >= this.maxSessions) {
            for (int i = 0; i < this.sessions.size(); ++i) {
                if (!this.sessions.get(i).hasListener()) {
                    this.sessions.remove(i).close();
                    this.sessionAddresses.remove(i);
                    break;
                }
            }
            if (this.sessions.size() >= this.maxSessions) {
                return null;
            }
        }
        ConnectionSession session = new ConnectionSession(host, port);
        this.sessions.add(session);
        this.sessionAddresses.add(address);
        return session;
    }
}

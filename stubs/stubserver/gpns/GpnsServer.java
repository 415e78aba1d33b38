/*
 * Stand-in push server for the GPNS service (not the real one): a small TCP server on 127.0.0.1
 * for runs and tests. It speaks the service's frames (4-byte big-endian length of what follows,
 * command byte, body) and keeps its devices in memory:
 *   1 register   [device id 8][registration id held 8]: a known device gets its registration id,
 *                an unknown one the id it holds if no other device has it, else a new one;
 *                answered with 1 [registration id 8], then every message not yet acknowledged is
 *                sent again.
 *   2 heartbeat  answered with 2.
 *   3 ack        [message id 8]: the message is delivered and forgotten.
 * push(registrationId, content) sends 3 [message id 8][content UTF-8] to the device with that
 * registration id, kept until it is acknowledged (also while the device is offline).
 * Start: java -cp <classes> stubserver.gpns.GpnsServer [port]
 */
package stubserver.gpns;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GpnsServer {
    private final int requestedPort;
    private final SecureRandom random = new SecureRandom();
    /** registration id by device id */
    private final Map<Long, Long> registrations = new HashMap<Long, Long>();
    /** messages not yet acknowledged, by registration id, each by message id */
    private final Map<Long, Map<Long, byte[]>> pending = new HashMap<Long, Map<Long, byte[]>>();
    private final Map<Long, Connection> online = new HashMap<Long, Connection>();
    private final List<Connection> connections = new ArrayList<Connection>();
    private ServerSocket serverSocket;
    private long nextMessageId = 1;
    private int heartbeats;

    final class Connection implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        long registrationId = -1;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readInt();
                    int command = in.readUnsignedByte();
                    byte[] body = new byte[length - 1];
                    in.readFully(body);
                    handle(this, command, ByteBuffer.wrap(body));
                }
            } catch (IOException e) {
                // the device left or the connection was closed
            } finally {
                close();
            }
        }

        synchronized void send(int command, byte[] body) {
            try {
                out.writeInt(body.length + 1);
                out.writeByte(command);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            synchronized (GpnsServer.this) {
                connections.remove(this);
                if (online.get(registrationId) == this) {
                    online.remove(registrationId);
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public GpnsServer(int port) {
        this.requestedPort = port;
    }

    /** Listens on 127.0.0.1; returns the port (a free one when 0 was asked for). */
    public int start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 50);
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        Connection connection = new Connection(serverSocket.accept());
                        synchronized (GpnsServer.this) {
                            connections.add(connection);
                        }
                        new Thread(connection, "gpns-server-connection").start();
                    }
                } catch (IOException e) {
                    // stopped
                }
            }
        }, "gpns-server");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        List<Connection> open;
        synchronized (this) {
            open = new ArrayList<Connection>(connections);
        }
        for (Connection connection : open) {
            connection.close();
        }
    }

    private synchronized void handle(Connection connection, int command, ByteBuffer body) {
        switch (command) {
            case 1: {
                long deviceId = body.getLong();
                long held = body.getLong();
                Long registrationId = registrations.get(deviceId);
                if (registrationId == null) {
                    // a device unknown here (the server started anew) keeps the id it holds if free
                    registrationId = held > 0 && !registrations.containsValue(held) ? held : newRegistrationId();
                }
                registrations.put(deviceId, registrationId);
                connection.registrationId = registrationId;
                online.put(registrationId, connection);
                connection.send(1, ByteBuffer.allocate(8).putLong(registrationId).array());
                Map<Long, byte[]> messages = pending.get(registrationId);
                if (messages != null) {
                    for (byte[] message : messages.values()) {
                        connection.send(3, message);
                    }
                }
                break;
            }
            case 2:
                heartbeats++;
                connection.send(2, new byte[0]);
                break;
            case 3: {
                Map<Long, byte[]> messages = pending.get(connection.registrationId);
                if (messages != null) {
                    messages.remove(body.getLong());
                }
                break;
            }
            default:
                break;
        }
    }

    private long newRegistrationId() {
        long id;
        do {
            id = random.nextLong() & Long.MAX_VALUE;
        } while (id == 0 || registrations.containsValue(id));
        return id;
    }

    /** Sends a message to the device with this registration id, now or when it connects. */
    public synchronized boolean push(long registrationId, String content) {
        if (!registrations.containsValue(registrationId)) {
            return false;
        }
        byte[] text = content.getBytes(Charset.forName("UTF-8"));
        long messageId = nextMessageId++;
        byte[] message = ByteBuffer.allocate(8 + text.length).putLong(messageId).put(text).array();
        Map<Long, byte[]> messages = pending.get(registrationId);
        if (messages == null) {
            messages = new LinkedHashMap<Long, byte[]>();
            pending.put(registrationId, messages);
        }
        messages.put(messageId, message);
        Connection connection = online.get(registrationId);
        if (connection != null) {
            connection.send(3, message);
        }
        return true;
    }

    /** Messages sent to this registration id and not yet acknowledged. */
    public synchronized int countPending(long registrationId) {
        Map<Long, byte[]> messages = pending.get(registrationId);
        return messages == null ? 0 : messages.size();
    }

    public synchronized int getHeartbeats() {
        return heartbeats;
    }

    public static void main(String[] args) throws IOException {
        GpnsServer server = new GpnsServer(args.length > 0 ? Integer.parseInt(args[0]) : 9103);
        System.out.println("GPNS stand-in listening on 127.0.0.1:" + server.start());
    }
}

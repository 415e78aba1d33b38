package com.renvemex.network.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import Auth.C2S.OAuthLogin$Builder;
import Auth.C2S.OAuthRawInfo$Builder;
import Auth.S2C.NeedFinishReg;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.chat.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    private static final byte[] LOCALHOST = {127, 0, 0, 1};

    private final LinkedBlockingQueue<TcpPacket> received = new LinkedBlockingQueue<TcpPacket>();
    private final NetworkClient client = new NetworkClient();
    private ChatServer server;

    private NetworkClient connect(int port) {
        client.initialize("127.0.0.1:" + port, false);
        client.setHeartbeat(1000);
        client.setListener(new PacketListener() {
            @Override
            public void onReceivePacket(int command, byte[] data, int length) {
                received.add(new TcpPacket(command, Arrays.copyOf(data, length)));
            }
        });
        client.start();
        return client;
    }

    private TcpPacket next() throws InterruptedException {
        TcpPacket p = received.poll(5, TimeUnit.SECONDS);
        assertNotNull("no packet", p);
        return p;
    }

    @After
    public void tearDown() {
        client.release();
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void sessionFramesAndSyntheticPackets() throws Exception {
        server = new ChatServer(0);
        int port = server.start();
        connect(port);

        TcpPacket connected = next();
        assertEquals(235, connected.getCommand());
        assertArrayEquals(LOCALHOST, Arrays.copyOfRange(connected.getBody(), 0, 4));
        assertEquals(port, ByteBuffer.wrap(connected.getBody(), 4, 4).getInt());

        // A login of an unknown account goes out in one frame and comes back as command 4.
        OAuthRawInfo$Builder raw = new OAuthRawInfo$Builder().Account("6590000001").Provider("mobile");
        client.send(new TcpPacket(4, new OAuthLogin$Builder().Password(ByteString.of(new byte[] {1, 2}))
                .OAuthInfo(ByteString.of(raw.build().toByteArray())).build().toByteArray()));
        TcpPacket reply = next();
        assertEquals(4, reply.getCommand());
        assertEquals(server.getUserId("6590000001"),
                new Wire().parseFrom(reply.getBody(), NeedFinishReg.class).UserId.intValue());

        server.dropConnections();
        TcpPacket disconnected = next();
        assertEquals(236, disconnected.getCommand());
        assertEquals(0, ByteBuffer.wrap(disconnected.getBody(), 0, 4).getInt());
        assertArrayEquals(LOCALHOST, Arrays.copyOfRange(disconnected.getBody(), 4, 8));
    }

    @Test
    public void stoppedClientReportsTheDisconnectAndReleasedClientDoesNot() throws Exception {
        server = new ChatServer(0);
        int port = server.start();
        connect(port);
        assertEquals(235, next().getCommand());

        client.stop();
        assertEquals(236, next().getCommand());

        NetworkClient second = new NetworkClient();
        second.initialize("127.0.0.1:" + port, false);
        second.setListener(new PacketListener() {
            @Override
            public void onReceivePacket(int command, byte[] data, int length) {
                received.add(new TcpPacket(command, Arrays.copyOf(data, length)));
            }
        });
        second.start();
        assertEquals(235, next().getCommand());
        second.release();
        assertNull(received.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void unreachableServerIsADisconnectWithReasonOne() throws Exception {
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        connect(port);

        TcpPacket disconnected = next();
        assertEquals(236, disconnected.getCommand());
        assertEquals(1, ByteBuffer.wrap(disconnected.getBody(), 0, 4).getInt());
    }
}

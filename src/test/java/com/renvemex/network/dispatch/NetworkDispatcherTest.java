package com.renvemex.network.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvemex.network.packet.Packet;
import com.renvemex.network.packet.PacketSender;
import com.veltenex.packet.AbstractPacketHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NetworkDispatcherTest {

    /** Records what reaches a handler of one command. */
    static final class Recorder extends AbstractPacketHandler {
        final int command;
        final LinkedBlockingQueue<Object> seen = new LinkedBlockingQueue<Object>();

        Recorder(int command) {
            this.command = command;
        }

        @Override
        public int getCommand() {
            return command;
        }

        @Override
        public int getErrorCommand() {
            return command;
        }

        @Override
        protected void handlePacket(byte[] data, int length) {
            seen.add(java.util.Arrays.copyOf(data, length));
        }

        @Override
        protected void onFailure(String requestId) {
            seen.add(requestId);
        }
    }

    static Packet request(final int command, final PacketSender sender) {
        return new Packet() {
            public int getCommand() {
                return command;
            }

            public byte[] getData() {
                return null;
            }

            public PacketSender getSender() {
                return sender;
            }

            public long getTimestamp() {
                return 200;
            }
        };
    }

    private static Recorder registered(int command) {
        Recorder r = new Recorder(command);
        NetworkDispatcher.getInstance().register((CommandHandler) r);
        NetworkDispatcher.getInstance().register((TimeoutListener) r);
        return r;
    }

    @Test
    public void packetsReachTheHandlerOfTheirCommandOnly() throws Exception {
        Recorder r201 = registered(201);
        Recorder r202 = registered(202);

        NetworkDispatcher.getInstance().onReceivePacket(201, new byte[] {7, 8, 9}, 2);

        assertArrayEquals(new byte[] {7, 8}, (byte[]) r201.seen.poll(5, TimeUnit.SECONDS));
        assertNull(r202.seen.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void unansweredRequestTimesOutWithItsId() throws Exception {
        Recorder r = registered(203);

        NetworkDispatcher.getInstance().register(request(203, PacketSender.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID), "1234567");
        NetworkDispatcher.getInstance().register(request(203, PacketSender.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID), "7654321");
        NetworkDispatcher.getInstance().register(request(203, PacketSender.REQUEST_NO_RESPONSE), "555");
        NetworkDispatcher.getInstance().cancelRequest("7654321");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        assertEquals("1234567", r.seen.poll(5, TimeUnit.SECONDS));
        assertNull(r.seen.poll(700, TimeUnit.MILLISECONDS));
    }
}

package com.veltenex.discussion2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.dispatch.ReceiveListener;
import com.renvemex.network.dispatch.SubCommand;
import com.renvemex.network.dispatch.TimeoutListener;
import com.renvemex.network.packet.Packet;
import com.renvemex.network.packet.PacketSender;
import com.veltenex.processor.SubCommandHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SubCommandProcessorTest {
    private final LinkedBlockingQueue<String> seen = new LinkedBlockingQueue<String>();

    private SubCommandProcessor channel(final int command) {
        SubCommandProcessor channel = new SubCommandProcessor() {
            @Override
            public int getCommand() {
                return command;
            }
        };
        for (final int sub : new int[] {5, 6}) {
            channel.registerProcessor(new SubCommandHandler() {
                public int getCommand() {
                    return sub;
                }

                public void process(byte[] data, int offset, int length) {
                    seen.add("sub " + sub + " " + Arrays.toString(Arrays.copyOfRange(data, offset, offset + length)));
                }
            });
        }
        channel.registerErrorProcessor(new TimeoutListener() {
            public int getErrorCommand() {
                return 5;
            }

            public void processTimeout(byte[] data, int nByte) {
                seen.add("timeout 5 " + Arrays.toString(Arrays.copyOf(data, nByte)));
            }
        });
        NetworkDispatcher.getInstance().register((SubCommand) channel);
        NetworkDispatcher.getInstance().register((ReceiveListener) channel);
        return channel;
    }

    private String next() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            String s = seen.poll(100, TimeUnit.MILLISECONDS);
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    @Test
    public void firstByteSelectsTheSubCommandAndIsStripped() throws Exception {
        channel(170);

        NetworkDispatcher.getInstance().onReceivePacket(170, new byte[] {6, 1, 2, 3}, 4);

        assertEquals("sub 6 [1, 2, 3]", next());
        assertNull(next());
    }

    @Test
    public void unansweredSubCommandRequestGoesToItsErrorProcessor() throws Exception {
        channel(171);

        NetworkDispatcher.getInstance().register(new Packet() {
            public int getCommand() {
                return 171;
            }

            public byte[] getData() {
                return new byte[] {5, 9, 9};
            }

            public PacketSender getSender() {
                return PacketSender.REQUEST_WITH_ID_AND_RESPONSE_WITH_ID;
            }

            public long getTimestamp() {
                return 100;
            }
        }, "42");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals("timeout 5 [9, 9]", next());
    }
}

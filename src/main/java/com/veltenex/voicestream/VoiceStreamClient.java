package com.veltenex.voicestream;

import com.veltenex.p2p.P2PSession;
import com.veltenex.util.Logger;
import com.veltenex.voice.VoiceEngine;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Carries the audio of a call over the P2P link: each captured frame goes out as one packet
 * (sender's call id, frame type, bytes), and frames from the other side's call id go to the
 * call's player.
 */
public final class VoiceStreamClient {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final VoiceStreamClient instance = new VoiceStreamClient();

    private volatile byte[] localId;
    private volatile byte[] remoteId;
    private volatile DatagramSocket socket;

    public static VoiceStreamClient getInstance() {
        return instance;
    }

    private VoiceStreamClient() {
    }

    public synchronized void start(String localCallId, String remoteCallId) {
        localId = localCallId.getBytes(UTF8);
        remoteId = remoteCallId.getBytes(UTF8);
        if (socket != null) {
            return;
        }
        try {
            socket = P2PSession.open();
        } catch (IOException e) {
            Logger.exception(e);
            return;
        }
        final DatagramSocket receiving = socket;
        Thread receiver = new Thread(new Runnable() {
            @Override
            public void run() {
                receive(receiving);
            }
        }, "voice-stream");
        receiver.setDaemon(true);
        receiver.start();
    }

    private void receive(DatagramSocket receiving) {
        byte[] buffer = new byte[4096];
        while (!receiving.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                receiving.receive(packet);
            } catch (IOException e) {
                return;
            }
            byte[] data = packet.getData();
            int idLength = packet.getLength() > 0 ? data[0] & 0xff : 0;
            byte[] expected = remoteId;
            if (expected == null || packet.getLength() < idLength + 2
                    || !Arrays.equals(expected, Arrays.copyOfRange(data, 1, 1 + idLength))) {
                continue;
            }
            if (P2PSession.getPeer() == null) {
                P2PSession.setPeer(packet.getSocketAddress());
            }
            int type = data[1 + idLength];
            int offset = idLength + 2;
            VoiceEngine.getInstance().feedPlayer(type, Arrays.copyOfRange(data, offset, packet.getLength()),
                    packet.getLength() - offset);
        }
    }

    /** Frames captured before the peer is known are dropped. */
    public void send(int type, byte[] data, int length) {
        DatagramSocket sending = socket;
        byte[] id = localId;
        if (sending == null || id == null || P2PSession.getPeer() == null) {
            return;
        }
        byte[] packet = new byte[id.length + 2 + length];
        packet[0] = (byte) id.length;
        System.arraycopy(id, 0, packet, 1, id.length);
        packet[1 + id.length] = (byte) type;
        System.arraycopy(data, 0, packet, id.length + 2, length);
        try {
            sending.send(new DatagramPacket(packet, packet.length, P2PSession.getPeer()));
        } catch (IOException e) {
            Logger.exception(e);
        }
    }

    public synchronized void stop() {
        socket = null;
        localId = null;
        remoteId = null;
        P2PSession.close();
    }
}

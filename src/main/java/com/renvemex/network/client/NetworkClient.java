/*
 * Wraps one Connection: initialize builds it from a "host:port" string, start creates a single
 * NetworkWorker and starts its Sender, and send passes messages to that Sender. As the
 * connection's listener, it forwards each incoming Message to the registered PacketListener by
 * command code. The fake methods build 9-byte disconnect or connection-ok packets from the
 * connection's address and port. The initialized flag gates every delivery to the listener.
 */
package com.renvemex.network.client;

import com.renvemex.network.connection.Connection;
import com.renvemex.network.connection.ConnectionListener;
import com.renvemex.network.connection.Message;
import com.renvemex.network.connection.Sender;
import com.renvemex.network.worker.NetworkWorker;
import com.veltenex.util.Logger;

import java.nio.ByteBuffer;

public final class NetworkClient implements ConnectionListener {
  private Connection conn;
  private NetworkWorker worker;
  private Sender sender;
  private PacketListener listener;

  private final int connectionOkCommand = 235;
  private final int disconnectCommand = 236;

  /**
   * Volatile because connection callbacks can read it on the worker thread while initialize and
   * release write it.
   */
  private volatile boolean initialized = false;

  public final void initialize(String host_port_str, boolean gzipEnabled) {
    String[] temp = host_port_str.split(":");
    String host = temp[0];
    int port = Integer.parseInt(temp[1]);

    conn = new Connection(host, port, gzipEnabled);
    initialized = true;
  }

  public final void setHeartbeat(int duration) {
    if (conn == null) {
      throw new IllegalStateException("client not initialized");
    }

    conn.setHeartbeat(duration);
  }

  public synchronized final void start() {
    Logger.debug("%s start", getClass());
    if (conn == null) {
      Logger.error("%s start failed - call initialize() first", getClass());
      return;
    }

    if (!conn.isConnected()) {
      // The worker is created once and reused, while the Sender is fetched and started again on
      // each start call made while the connection is down.
      if (worker == null) {
        worker = new NetworkWorker(conn, this);
        worker.start();
      }

      sender = worker.getSender();
      sender.start();
    }
  }

  synchronized public final void stop() {
    Logger.debug("network client stopped");
    // Only the Sender stops; the worker thread stays alive until release.
    if (initialized && sender != null) {
      sender.stop();
    }
  }

  synchronized public final void release() {
    Logger.debug("network client released");
    // Cleared first so callbacks arriving during shutdown are dropped.
    initialized = false;
    if (worker != null) {
      worker.interrupt();
      worker.shutdown();
      worker = null;
    }

    listener = null;
  }

  /**
   * Returns true once the message is handed to the Sender, not once it reaches the peer.
   */
  public final boolean send(Message msg) {
    boolean ok = false;
    if (sender != null) {
      sender.send(msg);
      ok = true;
    } else {
      Logger.error("send packet to a dead application handler");
    }

    return ok;
  }

  public final void setListener(PacketListener l) {
    listener = l;
  }

  @Override
  public final void fakeDisconnect(int sessionHashCode, int reason) {
    Logger.debug("try to fake a disconnect event %d %d", sessionHashCode, reason);
    byte[] data = new byte[4 + 4 + 1];
    if (initialized && listener != null) {
      // Bytes 0-3 hold reason big-endian, so reason 258 gives 0,0,1,2; bytes 4-7 hold the address
      // only when it is exactly 4 bytes long, else zeros; byte 8 stays 0.
      data[0] = (byte) (reason >> 24);
      data[1] = (byte) (reason >> 16);
      data[2] = (byte) (reason >> 8);
      data[3] = (byte) (reason);
      byte[] address = conn.address;
      if (address != null && address.length == 4) {
        System.arraycopy(address, 0, data, 4, 4);
      }
      listener.onReceivePacket(this.disconnectCommand, data, data.length);
      Logger.debug("faked a disconnect event %d %d", sessionHashCode, reason);
    }
  }



  /**
   * Implementation of {@link ConnectionListener}
   */
  @Override
  public final void onClose(Message m) {
    if (initialized && sender != null) {
      sender.stop();
    }
  }

  @Override
  public final void onMessage(Message m) {
    // Read once into a local so a concurrent release nulling the field cannot strike between the
    // check and the call.
    PacketListener l = listener;
    if (initialized && l != null) {
      l.onReceivePacket(m.getCommand(), m.getData(), m.getData() == null ? 0 : m.getData().length);
    }
  }

  @Override
  public final void fakeReconnect(int sessionHashCode) {
    Logger.debug("try to fake a reconnect event %d", sessionHashCode);
    if (initialized) {
      if (listener != null) {
        byte[] data = new byte[4 + 4 + 1];
        // Same layout as fakeDisconnect with a fixed reason of 2, sent on the disconnect command.
        data[0] = (byte) (0);
        data[1] = (byte) (0);
        data[2] = (byte) (0);
        data[3] = (byte) (2);
        byte[] address = conn.address;
        if (address != null && address.length == 4) {
          System.arraycopy(address, 0, data, 4, 4);
        }
        listener.onReceivePacket(this.disconnectCommand, data, data.length);
        Logger.debug("faked a reconnect event %d", sessionHashCode);
      }
    }
  }

  @Override
  public final void fakeConnectionOk(int sessionHashCode) {
    Logger.debug("try to fake a onConnectionOK event %d", sessionHashCode);
    if (initialized && listener != null) {
      // This layout differs from the disconnect one: the address is in bytes 0-3 and the port in
      // bytes 4-7, which TcpConnectedHandler caches as the last auth address.
      byte[] data = new byte[4 + 4 + 1];
      byte[] address = conn.address;
      // The port goes into bytes 4-7 big-endian, so port 8080 (0x1F90) becomes 0,0,0x1F,0x90.
      int sessID = conn.getPort();

      if (address != null && address.length == 4) {
        System.arraycopy(address, 0, data, 0, 4);
      }
      byte[] sessIDBytes = ByteBuffer.allocate(4).putInt(sessID).array();

      data[4] = sessIDBytes[0];
      data[5] = sessIDBytes[1];
      data[6] = sessIDBytes[2];
      data[7] = sessIDBytes[3];

      listener.onReceivePacket(this.connectionOkCommand, data, data.length);
      Logger.debug("faked a onConnectionOK event %d", sessionHashCode);
    }
  }
}

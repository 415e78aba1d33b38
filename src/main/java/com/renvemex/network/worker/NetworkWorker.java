package com.renvemex.network.worker;

import com.renvemex.network.connection.Connection;
import com.renvemex.network.connection.ConnectionListener;
import com.renvemex.network.connection.Sender;
import com.veltenex.util.Logger;

/**
 * Runs one session of a Connection: connects, raises the connected packet, hands every frame read
 * to the listener, and raises the disconnected packet when the session ends. Disconnect reasons:
 * 1 the server could not be reached, 0 the session ended after it was up.
 */
public final class NetworkWorker extends Thread {
  static final int REASON_CLOSED = 0;
  static final int REASON_CONNECT_FAILED = 1;

  private final Connection conn;
  private final ConnectionListener listener;
  private final Sender sender;

  public NetworkWorker(Connection conn, ConnectionListener listener) {
    super("tcp-worker");
    this.conn = conn;
    this.listener = listener;
    this.sender = new Sender(conn);
  }

  public final Sender getSender() {
    return sender;
  }

  /**
   * Ends the session; the listener still hears of it unless it was released.
   */
  public final void shutdown() {
    conn.close();
  }

  @Override
  public final void run() {
    if (!conn.open()) {
      listener.fakeDisconnect(conn.getId(), REASON_CONNECT_FAILED);
      return;
    }
    listener.fakeConnectionOk(conn.getId());
    try {
      while (true) {
        listener.onMessage(conn.read());
      }
    } catch (java.io.IOException e) {
      Logger.debug("tcp-worker session %d ended: %s", conn.getId(), e.getMessage());
    }
    conn.close();
    listener.onClose(null);
    listener.fakeDisconnect(conn.getId(), REASON_CLOSED);
  }
}

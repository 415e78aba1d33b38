package com.renvemex.network.connection;

import com.veltenex.util.Logger;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Writes queued messages to a Connection on its own thread, in order, once the connection is
 * open. When nothing was queued for a heartbeat it writes an empty frame. stop ends the thread
 * and closes the connection, so the reader sees the end of the session.
 */
public final class Sender implements Runnable {
  private static final byte[] HEARTBEAT_FRAME = new byte[4];

  private final Connection conn;
  private final LinkedBlockingQueue<Message> queue = new LinkedBlockingQueue<Message>();
  private Thread thread;

  public Sender(Connection conn) {
    this.conn = conn;
  }

  public final synchronized void start() {
    if (thread == null) {
      thread = new Thread(this, "tcp-sender");
      thread.start();
    }
  }

  public final synchronized void stop() {
    if (thread != null) {
      thread.interrupt();
      thread = null;
    }
    conn.close();
  }

  public final void send(Message msg) {
    queue.offer(msg);
  }

  @Override
  public final void run() {
    try {
      if (!conn.awaitOpen()) {
        return;
      }
      while (!Thread.currentThread().isInterrupted()) {
        Message msg = queue.poll(conn.getHeartbeat(), TimeUnit.MILLISECONDS);
        conn.write(msg == null ? HEARTBEAT_FRAME : msg.serialize());
      }
    } catch (InterruptedException e) {
      // stopped
    } catch (IOException e) {
      Logger.debug("tcp-sender stopped: %s", e.getMessage());
      conn.close();
    }
  }
}

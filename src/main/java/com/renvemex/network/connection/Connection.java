package com.renvemex.network.connection;

import com.renvemex.network.protocol.TcpPacket;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One TCP session to the chat server. The heartbeat is both the connect timeout and the longest
 * the sender stays silent: an idle sender writes an empty frame (length 0, no command).
 */
public final class Connection {
  private static final int STATE_NEW = 0;
  private static final int STATE_OPEN = 1;
  private static final int STATE_CLOSED = 2;

  /** IPv4 address of the server once connected. */
  public byte[] address;

  private final String host;
  private final int port;
  private final boolean gzipEnabled;
  private int heartbeat = 30000;
  private Socket socket;
  private DataInputStream input;
  private OutputStream output;
  private int state = STATE_NEW;

  public Connection(String host, int port, boolean gzipEnabled) {
    this.host = host;
    this.port = port;
    this.gzipEnabled = gzipEnabled;
  }

  public final void setHeartbeat(int duration) {
    heartbeat = duration;
  }

  public final int getHeartbeat() {
    return heartbeat;
  }

  public final int getPort() {
    return port;
  }

  public final synchronized boolean isConnected() {
    return state == STATE_OPEN;
  }

  /**
   * The session id: the hash code of the socket, 0 before the first connect.
   */
  public final synchronized int getId() {
    return socket == null ? 0 : socket.hashCode();
  }

  /**
   * Opens the socket within the heartbeat. False when it could not, or when the connection was
   * closed first.
   */
  public final boolean open() {
    Socket s = new Socket();
    synchronized (this) {
      if (state != STATE_NEW) {
        return false;
      }
      socket = s;
    }
    try {
      s.setTcpNoDelay(true);
      s.connect(new InetSocketAddress(host, port), heartbeat);
      InputStream in = s.getInputStream();
      synchronized (this) {
        if (state != STATE_NEW) {
          s.close();
          return false;
        }
        input = new DataInputStream(in);
        output = s.getOutputStream();
        address = s.getInetAddress().getAddress();
        state = STATE_OPEN;
        notifyAll();
      }
      return true;
    } catch (IOException e) {
      close();
      return false;
    }
  }

  /**
   * Blocks until the connection is open (true) or closed (false).
   */
  final synchronized boolean awaitOpen() throws InterruptedException {
    while (state == STATE_NEW) {
      wait();
    }
    return state == STATE_OPEN;
  }

  /**
   * Reads the next frame; empty frames are skipped.
   */
  public final TcpPacket read() throws IOException {
    int length;
    do {
      length = input.readInt();
    } while (length == 0);
    if (length < 0) {
      throw new IOException("bad frame length " + length);
    }
    int command = input.readUnsignedByte();
    byte[] body = new byte[length - 1];
    input.readFully(body);
    return new TcpPacket(command, body);
  }

  final void write(byte[] frame) throws IOException {
    OutputStream out;
    synchronized (this) {
      out = output;
    }
    if (out == null) {
      throw new IOException("not connected");
    }
    out.write(frame);
    out.flush();
  }

  public final void close() {
    Socket s;
    synchronized (this) {
      state = STATE_CLOSED;
      s = socket;
      notifyAll();
    }
    if (s != null) {
      try {
        s.close();
      } catch (IOException e) {
        // already closed
      }
    }
  }
}

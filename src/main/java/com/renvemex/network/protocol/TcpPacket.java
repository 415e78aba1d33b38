package com.renvemex.network.protocol;

import com.renvemex.network.connection.Message;

/**
 * One frame: 4-byte big-endian length (counting what follows it), the command byte, then the body.
 */
public class TcpPacket implements Message {
  private final int command;
  private final byte[] body;

  public TcpPacket(int command, byte[] body) {
    this.command = command;
    this.body = body == null ? new byte[0] : body;
  }

  @Override
  public final int getCommand() {
    return command;
  }

  public final byte[] getBody() {
    return body;
  }

  @Override
  public final byte[] getData() {
    return body;
  }

  @Override
  public byte[] serialize() {
    byte[] res = new byte[5 + body.length];
    res[4] = (byte) command;
    writeLength(res, res.length - 4);
    System.arraycopy(body, 0, res, 5, body.length);
    return res;
  }

  protected static void writeLength(byte[] frame, int length) {
    frame[0] = (byte) (length >> 24);
    frame[1] = (byte) (length >> 16);
    frame[2] = (byte) (length >> 8);
    frame[3] = (byte) length;
  }
}

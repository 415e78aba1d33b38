/*
 * Runnable that sends one packet through NetworkDispatcher.getRegistry() unless it was cancelled
 * before it ran.
 */
package com.renvemex.network.dispatch;

import com.renvemex.network.packet.Packet;
import com.veltenex.util.Logger;

import java.io.UnsupportedEncodingException;

public final class SendTask implements Runnable {
  final NetworkDispatcher owner;
  private Packet packet;
  private String payload;

  protected boolean cancelled;

  SendTask(NetworkDispatcher owner, Packet packet, String payload) {
    this.owner = owner;
    this.packet = packet;
    this.payload = payload;

    this.cancelled = false;
  }

  @Override
  public final void run() {
    // Checked only once, on entry; cancelling after run has begun has no effect.
    if (!cancelled) {
      try {
        byte[] data;

        // The string payload is used only when the packet carries no bytes; the length sent is the
        // UTF-8 byte count, so "é" sends 2 bytes.
        if (payload != null && packet.getData() == null) {
          data = payload.getBytes("UTF-8");
          NetworkDispatcher.getRegistry().send(packet.getCommand(), data, data.length);

          // Only string payloads are reported back to the owner.
          owner.onSent(payload);
        } else {
          data = packet.getData();
          int length = data == null ? 0 : data.length;
          NetworkDispatcher.getRegistry().send(packet.getCommand(), data, length);
        }
      } catch (UnsupportedEncodingException e) {
        Logger.error(e);
      }
    }
  }
}

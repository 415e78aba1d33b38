package com.renvemex.network.connection;

/**
 * Told by the worker about what happens on a Connection. The fake calls raise the synthetic
 * connected/disconnected packets for the session with the given id.
 */
public interface ConnectionListener {
  void onMessage(Message m);

  void onClose(Message m);

  void fakeConnectionOk(int sessionHashCode);

  void fakeDisconnect(int sessionHashCode, int reason);

  void fakeReconnect(int sessionHashCode);
}

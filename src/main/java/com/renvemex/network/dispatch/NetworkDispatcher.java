package com.renvemex.network.dispatch;

import android.util.SparseArray;

import com.renvemex.network.client.PacketListener;
import com.renvemex.network.packet.Packet;
import com.renvemex.network.packet.PacketSender;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes packets to the handlers registered by command id, on the background executor. A packet
 * received goes to the CommandHandler and the SubCommand of its command. A request registered
 * with register(Packet, id) that gets no answer in the packet's timestamp (milliseconds) is timed
 * out: its id (or the packet's own data) goes to the TimeoutListener and the ReceiveListener of
 * the packet's command. Each command has at most one of each; the first registration wins.
 */
public final class NetworkDispatcher implements PacketListener {
  private static final NetworkDispatcher instance = new NetworkDispatcher();

  private final SparseArray<CommandHandler> handlers = new SparseArray<CommandHandler>();
  private final SparseArray<TimeoutListener> timeoutListeners = new SparseArray<TimeoutListener>();
  private final SparseArray<ReceiveListener> receivers = new SparseArray<ReceiveListener>();
  private final CommandRegistry subCommands = new CommandRegistry();
  private final Map<String, SendRequest> pending = new HashMap<String, SendRequest>();
  private int requestCount = 0;

  private NetworkDispatcher() {
  }

  public static NetworkDispatcher getInstance() {
    return instance;
  }

  /**
   * Where timed-out requests are sent.
   */
  static NetworkDispatcher getRegistry() {
    return instance;
  }

  public final synchronized void register(CommandHandler handler) {
    if (handlers.get(handler.getCommand()) != null) {
      Logger.error("can not register command handler:%d", handler.getCommand());
    } else {
      handlers.put(handler.getCommand(), handler);
    }
  }

  public final synchronized void register(TimeoutListener listener) {
    if (timeoutListeners.get(listener.getErrorCommand()) != null) {
      Logger.error("can not register timeout listener:%d", listener.getErrorCommand());
    } else {
      timeoutListeners.put(listener.getErrorCommand(), listener);
    }
  }

  public final synchronized void register(SubCommand subCommand) {
    subCommands.register(subCommand);
  }

  public final synchronized void register(ReceiveListener receiver) {
    if (receivers.get(receiver.getCommand()) != null) {
      Logger.error("can not register receive listener:%d", receiver.getCommand());
    } else {
      receivers.put(receiver.getCommand(), receiver);
    }
  }

  /**
   * Starts the timeout of a request that expects a response; a request that expects none is not
   * kept. A new request under a pending id replaces it. Returns the count of requests registered.
   */
  public final synchronized int register(Packet packet, String id) {
    if (packet.getSender() == PacketSender.REQUEST_NO_RESPONSE) {
      return requestCount;
    }
    SendTask task = new SendTask(this, packet, id);
    SendRequest old = pending.put(id, new SendRequest(packet, packet.getCommand(), task));
    if (old != null) {
      old.task.cancelled = true;
    }
    BackgroundExecutor.getInstance().postDelayed(task, packet.getTimestamp());
    return ++requestCount;
  }

  @Override
  public final void onReceivePacket(int command, byte[] data, int length) {
    CommandHandler handler;
    SubCommand subCommand;
    synchronized (this) {
      handler = handlers.get(command);
      subCommand = subCommands.getCommand(command);
    }
    if (handler == null && subCommand == null) {
      Logger.error("no handler for command:%d", command);
      return;
    }
    if (handler != null) {
      BackgroundExecutor.getInstance().execute(new CommandHandlerTask(this, handler, data, length));
    }
    if (subCommand != null) {
      BackgroundExecutor.getInstance().execute(new MessageTask(this, subCommand, data, length));
    }
  }

  /**
   * Delivers a timed-out request to the listeners of its command.
   */
  final void send(int command, byte[] data, int length) {
    TimeoutListener listener;
    ReceiveListener receiver;
    synchronized (this) {
      listener = timeoutListeners.get(command);
      receiver = receivers.get(command);
    }
    Logger.debug("request timeout, command:%d", command);
    if (listener != null) {
      BackgroundExecutor.getInstance().execute(new TimeoutTask(this, listener, data, length));
    }
    if (receiver != null) {
      BackgroundExecutor.getInstance().execute(new ReceiveTask(this, receiver, data, length));
    }
  }

  /**
   * The timeout of the request with this id has been delivered.
   */
  final synchronized void onSent(String id) {
    pending.remove(id);
  }

  /**
   * The response came: the request with this id is no longer timed out.
   */
  public final synchronized void cancelTimeout(String id) {
    SendRequest request = pending.remove(id);
    if (request != null) {
      request.task.cancelled = true;
    }
  }

  public final void cancelRequest(String id) {
    cancelTimeout(id);
  }

  public final void removeRequest(String id) {
    cancelTimeout(id);
  }

  public final void removePendingRequest(String id) {
    cancelTimeout(id);
  }
}

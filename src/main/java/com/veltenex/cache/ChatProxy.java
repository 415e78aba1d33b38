package com.veltenex.cache;

/**
 * Sends the chat items of one kind of group session to the server.
 */
public interface ChatProxy {
    void send(ChatItem item);
}

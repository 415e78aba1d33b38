package com.zalsabex.buzz.beetalkapi;

/**
 * The chat connection the Buzz module sends its requests over.
 */
public interface INetworkAPI {
    boolean sendRawData(byte[] data);
}

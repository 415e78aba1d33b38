package com.renvemex.network.packet;

/**
 * Whether a request waits for a response (and so is timed out) or not.
 */
public enum PacketSender {
  REQUEST_WITH_ID_AND_RESPONSE_WITH_ID,
  REQUEST_NO_RESPONSE
}

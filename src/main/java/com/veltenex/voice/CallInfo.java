/*
 * Identifies one side of a call by user id and call id.
 */
package com.veltenex.voice;

public final class CallInfo {
   public int userId;
   public String callId;
}

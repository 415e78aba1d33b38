/*
 * Hands out 64-bit ids from one shared instance, packing a session id, a config counter and a
 * running sequence.
 */
package com.veltenex.chat;

import com.veltenex.config2.AppConfig;

public final class IdGenerator {
	
	private int sequence = 0;
	private int sessionId = 0;
	
	private static IdGenerator instance = new IdGenerator();
	
	public static IdGenerator getInstance() {
		return instance;
	}
	
	private IdGenerator() {
		
	}
	
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public long nextId() {
		int counter = AppConfig.counter;
		// Example: session 1, counter 2 and sequence 3 give 0x100020003; the low 16 bits wrap
		// every 65536 calls.
		long id = (((long)sessionId) << 32) + (((long)(counter & 0xffff)) << 16) + (++sequence & 0xffff);
		return id;
	}
}

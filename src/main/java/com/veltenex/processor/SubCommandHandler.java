package com.veltenex.processor;

/**
 * Handles one sub command of a channel: process gets the packet, the offset just past the sub
 * command byte and the length from there.
 */
public interface SubCommandHandler {
	int getCommand();

	void process(byte[] data, int offset, int length);
}

/*
 * Plain holder for an item's name, sequence, index, timestamp and status code, with no logic of
 * its own. sequence has a getter but no setter, so after construction it keeps its default of 0.
 */
package com.veltenex.model;

public final class ItemStatus
{
	private String name;
	private int sequence;
	private int index;
	private long timestamp;
	private int status;
	
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final int getSequence() {
		return sequence;
	}
	public final int getIndex() {
		return index;
	}
	public final void setIndex(int index) {
		this.index = index;
	}
	public final long getTimestamp() {
		return timestamp;
	}
	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public final int getStatus() {
		return status;
	}
	public final void setStatus(int status) {
		this.status = status;
  	}
}

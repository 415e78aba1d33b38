/*
 * Holds a thumbnail's width, height and timestamp; resetSize sets both sizes together, and the
 * class has no getters.
 */
package com.veltenex.model;

public final class ThumbnailInfo {
	private int width;
	private int height;
	private Long timestamp;

	public final void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public final void resetSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}

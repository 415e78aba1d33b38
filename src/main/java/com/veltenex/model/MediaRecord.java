/*
 * Mutable record of one media entry: image ID, thumbnail ID, file name, creation time and meta
 * tag.
 */
package com.veltenex.model;

public final class MediaRecord {
	private String imageId;
	private String thumbId;
	/**
	 * Can be set but has no getter, and toString leaves it out.
	 */
	private String fileName;
	private long createTime;
	private String metaTag;

	/**
	 * Builds a debug line from the image ID, thumb ID, time and tag; a null field prints as null.
	 */
	public final String toString() {
		return "imageId=" + this.imageId + ", thumbId=" + this.thumbId + ", createTime=" + this.createTime + ", metaTag=" + this.metaTag;
	}

	public final String getImageId() {
		return this.imageId;
	}

	public final void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public final String getThumbId() {
		return this.thumbId;
	}

	public final void setThumbId(String thumbId) {
		this.thumbId = thumbId;
	}

	public final void setFileName(String file) {
		this.fileName = file;
	}

	public final long getCreateTime() {
		return this.createTime;
	}

	public final void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public final String getMetaTag() {
		return this.metaTag;
	}

	public final void setMetaTag(String metaTag) {
		this.metaTag = metaTag;
	}
}

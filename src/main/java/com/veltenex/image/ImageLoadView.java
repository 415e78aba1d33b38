package com.veltenex.image;

/**
 * Lets a view receive a cached image file by id and hide its progress indicator.
 * ImageSetterRunnable calls both, in that order.
 */
public interface ImageLoadView {
	public void setImageBitmapFile(String uuid);
	public void hideProgress();
}

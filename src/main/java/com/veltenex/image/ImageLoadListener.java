package com.veltenex.image;

/**
 *  Listener that is called back when the image of a {@link BBCachedImageView} is loaded.
 */
final class ImageLoadListener implements ImageLoadCallback{
	final BBCachedImageView view;
	final boolean deferLoad;

	ImageLoadListener(BBCachedImageView view, boolean isInLayoutPass) {
		this.view = view;
		this.deferLoad = isInLayoutPass;
	}

	/**
	 * An immediate result during a layout pass is posted to the view;
	 * otherwise the bitmap, or the default image if there is none, is set directly.
	 */
    @Override
	public void onResponse(ImageContainer container, boolean isImmediate) {
    	if(isImmediate && this.deferLoad) {
    		// Posting moves the bitmap update out of the current layout pass.
    		this.view.post(new ImageCallbackRunnable(this, container));
    	} else {
    		if (container.getBitmap() != null) {
				// Only a result that arrives later goes through setImageBitmapOnLoad, which
				// subclasses may override.
				if (!isImmediate) {
					view.setImageBitmapOnLoad(container.getBitmap());
				} else {
					view.setImageBitmap(container.getBitmap());
				}
	    	} else if (this.view.mDefaultImageId != 0) {
	    		view.setImageResource(this.view.mDefaultImageId);
	    	}
    	}
	}

	@Override
	public void onError() {
		// Shows the error image only if an error id was set.
		view.showErrorImage();
	}
}

package com.veltenex.session;

import com.veltenex.model.TransferMedia;
import com.veltenex.prefs.ImageLoadCallback;
import com.veltenex.prefs.ImageLoadError;
import com.veltenex.ui.base.EditSuccessCallback;

final class GifUploadListener implements ImageLoadCallback {

	final ClipboardHelper owner;
	final String text;
	final EditSuccessCallback callback;
	 
GifUploadListener(final ClipboardHelper owner, final String label, final EditSuccessCallback callback) {
	super();
	this.owner = owner;
	this.text = label;
	this.callback = callback;
}
	@Override
	public void onStart() {
		
	}
	@Override
	public void onSuccess(String imageUrl, String thumbUrl) {
		TransferMedia newMedia = new TransferMedia();
		newMedia.setImageName(thumbUrl);
		newMedia.setThumbName(imageUrl);
		
		owner.lastCopied = new TransferableSnapshot(owner, newMedia);
		owner.lastCopied.setSource("src/external");
		owner.lastCopied.setLabel(text);
		
		callback.run(0, null);
	}
	@Override
	public void onError(ImageLoadError error) {
		callback.run(1, error);
	}
	
}

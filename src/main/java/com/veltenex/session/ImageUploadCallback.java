package com.veltenex.session;

import com.veltenex.model.transfer.ImageTransferable;
import com.veltenex.prefs.ImageLoadError;
import com.veltenex.session.image.ProcessingCallback;
import com.veltenex.ui.base.EditSuccessCallback;

final class ImageUploadCallback implements ProcessingCallback {

final ClipboardHelper owner;
final String text;
final EditSuccessCallback callback;
 
ImageUploadCallback(final ClipboardHelper owner, final String label, final EditSuccessCallback callback) {
	this.owner = owner;
	this.text = label;
	this.callback = callback;
}
@Override
public void onProcessingComplete(String imageUrl, String thumbUrl) {

	owner.lastCopied = new TransferableSnapshot(owner, new ImageTransferable(imageUrl, thumbUrl));
	owner.lastCopied.setSource("src/external");
	owner.lastCopied.setLabel(text);

	callback.run(0, null);
}
@Override
public void onProcessingFailed(ImageLoadError error) {
	
	callback.run(1, error);
}
	
}

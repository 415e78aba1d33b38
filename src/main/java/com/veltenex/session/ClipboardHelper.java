package com.veltenex.session;

import android.net.Uri;
import android.text.ClipboardManager;

import com.zalsabex.R;
import com.veltenex.config.BBITransferable;
import com.veltenex.config2.AppContext;
import com.veltenex.model.transfer.TextTransferable;
import com.veltenex.ui.base.EditSuccessCallback;
import com.veltenex.util.ResourceUtils;
import android.content.Context;

public final class ClipboardHelper {
	
	public static final String IMAGE_TOO_BIG_MESSAGE = ResourceUtils.getString(R.string.image_too_big);	
	private static ClipboardHelper instance = new ClipboardHelper();
	private ClipboardManager clipboard;
	private TransferableSnapshot current;
	TransferableSnapshot lastCopied;
	
	public static ClipboardHelper getInstance() {
		return instance;
	}
	
	private ClipboardHelper() {
		clipboard = (ClipboardManager) AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		current = new TransferableSnapshot(this);
		current.load();
	}
	
	public boolean isClipboardEmpty() {
		return ((clipboard.getText() == null) || (clipboard.getText().equals("~I ♥ Zalsabex~")));
	}
	
	public void copyItem(BBITransferable item) {
		clipboard.setText("~I ♥ Zalsabex~");
		current = new TransferableSnapshot(this, item);
		current.save();
		
		// text items also go to the system clipboard as plain text
		if (item.getTag() == 0) {
			clipboard.setText(item.toTransferString());
		}
	}
	
	public void copyText(String text) {
		clipboard.setText(text);
		current = new TransferableSnapshot(this, new TextTransferable(text));
		current.save();
	}
	
	public void importImage(Uri source, String label, EditSuccessCallback callback, int uploadType) {
		
		if (1 == uploadType) {
			if (source.getPath() != null && source.getPath().toLowerCase().endsWith(".gif")) {
				ImageProcessor.processImageAsync(source, false, new GifUploadListener(this, label, callback));
			} else {
				ImageProcessor.processImageInBackground(source, false, new ImageUploadListener(this, label, callback));
			}
			
		} else if (2 == uploadType) {
			if (source.getPath() != null && source.getPath().toLowerCase().endsWith(".gif")) {
				ImageUploader.uploadGif(source, new GifUploadCallback(this, label, callback));
			} else {
				ImageUploader.uploadImage(source,
						new ImageUploadCallback(this, label, callback));
			}
			
		}
	}
	
	public void setPendingText(String text) {
		lastCopied = new TransferableSnapshot(this, new TextTransferable(text));
		lastCopied.setSource("src/external");
	}

	public CharSequence getClipboardText() {
		return clipboard.getText();
	}

	public Object getCurrentItem() {
		return current.restore();
	}
	
	public int getCurrentTag() {
		return current.getTag();
	}

	public void setPending(BBITransferable item) {
		lastCopied = new TransferableSnapshot(this, item);
	}

	public Object getPendingItem() {
		return lastCopied.restore();
	}

	public int getPendingTag() {
		return lastCopied.getTag();
	}
	
	public String getPendingTransferString() {
		return lastCopied == null ? null : lastCopied.getSource();
	}
	
	public String getPendingLabel() {
		return lastCopied == null ? "" : lastCopied.getLabel();
	}
	
	/**
	 * This makes the pending item behave as if it was copied from 
	 * an external application.
	 */
	public void setExternalPending(BBITransferable item) {
		lastCopied = new TransferableSnapshot(this, item);
		lastCopied.setSource("src/external");
	}
}

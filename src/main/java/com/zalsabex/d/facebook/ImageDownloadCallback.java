/*
 * Turns one downloaded profile image into a stored, uploaded avatar for FacebookAvatarImporter.
 * The full image bytes and a 100×100 scaled copy are written to the avatar cache under a key made
 * from the small image's bytes. The key is then uploaded, and the outcome goes back to the
 * importer through AddAvatarIdTask or AvatarImportFailureTask.
 */
package com.zalsabex.d.facebook;

import android.graphics.Bitmap;

import com.veltenex.imagecache.BitmapDownloadCallback;
import com.veltenex.session.AvatarCache;
import com.veltenex.session.AvatarUploader;
import com.veltenex.prefs.GifUtils;
import com.veltenex.config2.AppConfig;
import com.veltenex.util.Logger;

import java.util.Collections;

final class ImageDownloadCallback extends BitmapDownloadCallback {
	private String imageName;
	final FacebookAvatarImporter owner;

	public ImageDownloadCallback(FacebookAvatarImporter importer,
			String imageName) {
		owner = importer;
		this.imageName = imageName;
	}

	/**
	 * A download error counts the image as finished with no id, which makes the batch fail.
	 */
	@Override
	public final void onError(int errCode) {
		super.onError(errCode);
		Logger.error("download failure : BBFacebook Image downloader");
		owner.onImageDone();
	}

	@Override
	public final void onBitmapReady(Bitmap fbAvatarBitmap,
			byte[] fbAvatarBytes) {

		// The full-size bytes are taken before any recycle below, while the source bitmap is still
		// usable.
		byte bitmapBytes[] = GifUtils.getInstance().toBytes(fbAvatarBitmap);
		GifUtils.getInstance();
		Bitmap miniavatar = GifUtils.scale(fbAvatarBitmap,
				50 * 2, 50 * 2, 1);
		// In this branch failureAction runs directly on the calling thread rather than through
		// onImageDone, so this image does not lower the importer's remaining count.
		if (fbAvatarBitmap == null || miniavatar == null) {
			Logger.errorFormat("unable to process facebook image %s", imageName);
			if (owner.failureAction != null) {
				owner.failureAction.run();
			}
		} else {
			// The scaler may return the same bitmap. In that case recycling the source would also
			// destroy the scaled copy.
			if (!miniavatar.equals(fbAvatarBitmap)) {
				fbAvatarBitmap.recycle();
			}
			byte minibytes[] = GifUtils.getInstance().toBytes(miniavatar);
			AvatarCache.getInstance();
			// The key depends on the small image's bytes and the current AppConfig.counter value.
			Long avatarId = AvatarCache.makeKey(minibytes, AppConfig.counter.intValue());

			miniavatar.recycle();

			AvatarCache.getInstance().writeLarge(bitmapBytes, avatarId.longValue());
			AvatarCache.getInstance().writeSquare(minibytes, avatarId.longValue());

			AvatarUploader.getInstance().upload(Collections.singletonList(avatarId), new AddAvatarIdTask(owner, avatarId),
					new AvatarImportFailureTask(owner, avatarId));
		}
	}

}

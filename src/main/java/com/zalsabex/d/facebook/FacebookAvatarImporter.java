/*
 * Imports a batch of profile images as avatars. start() queues one download per URL, and each
 * image finishes through onImageDone, either from a download error or from an upload task. The
 * shared counters then decide whether the success or the failure action is posted. Only the most
 * recent batch is kept in the static instance.
 */
package com.zalsabex.d.facebook;

import com.veltenex.imagecache.ImageLoader;
import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.List;

public final class FacebookAvatarImporter {

	ArrayList<Long> avatarIds;
	private int remaining = 0;
	private int total = 0;
	private Runnable successAction;
	Runnable failureAction;
	private static FacebookAvatarImporter instance;

	private FacebookAvatarImporter() {
	}

	public static void start(List<String> imageUrls, Runnable successAction,
			Runnable failureAction) {
		// Clears the old batch's actions so that its downloads still in flight can no longer post
		// success or failure through them.
		if (instance != null) {
			instance.failureAction = null;
			instance.successAction = null;
			instance = null;
		}

		instance = new FacebookAvatarImporter();
		FacebookAvatarImporter.instance.successAction = successAction;
		FacebookAvatarImporter.instance.failureAction = failureAction;
		// With an empty list nothing is queued, no action is ever posted, and avatarIds stays
		// null.
		if (!imageUrls.isEmpty()) {
			FacebookAvatarImporter.instance.remaining = imageUrls.size();
			FacebookAvatarImporter.instance.total = FacebookAvatarImporter.instance.remaining;
			FacebookAvatarImporter.instance.avatarIds = new ArrayList<Long>(
					FacebookAvatarImporter.instance.remaining);
			for (String url : imageUrls) {
				ImageLoader.getInstance().queueDownloadWithCallback(url, url,
						new ImageDownloadCallback(instance, url));
			}
		}

	}

	/**
	 * Synchronized because completions arrive from download and upload callbacks. Each image must
	 * report exactly once for remaining to reach zero.
	 */
	synchronized void onImageDone() {
		remaining--;
		if (remaining == 0) {
			// Success needs every image's id to be present. For example, with three URLs and one
			// upload failure, two ids do not match a total of three, so failureAction is posted.
			// If successAction is null, the failure branch runs even when all ids arrived.
			if (avatarIds.size() == total && successAction != null) {
				MainLoop.getInstance().post(successAction);
			} else if (failureAction != null) {
				MainLoop.getInstance().post(failureAction);
			}
		}
	}

	/**
	 * Returns an empty list if start() never ran. Otherwise it returns the live list of the
	 * current batch, which is null for an empty batch.
	 */
	public static ArrayList<Long> getAvatarIds() {
		if (instance == null) {
			return new ArrayList<Long>();
		}
		return instance.avatarIds;
	}

}

package com.veltenex.session;

import com.zalsabex.DrawableResourceIds;
import com.veltenex.imagecache.ImageFileStore;
import com.veltenex.session.cache.MemoryImageCache;
import com.veltenex.prefs.GifUtils;
import com.veltenex.util.Logger;

import java.io.IOException;

public final class MediaCache {
	private static MediaCache instance = null;

	public static MediaCache getInstance() {
		if (null == instance) {
			instance = new MediaCache();
		}
		return instance;
	}
	private MediaCache() {}
	
	public static void uploadBytes(byte[] data, long mediaId) {
		String filePath = ImagePathResolver.getInstance().getBuzzImageFile(String.valueOf(mediaId));
		
		try {
			GifUtils.getInstance().writeBytes(filePath, data, data.length);
		} catch (IOException e) {
			Logger.exception(e);
		}
	}
	
	public static void loadMedia(long mediaId, Runnable succeededTask, Runnable failedTask) {
		String filePath = ImagePathResolver.getInstance().getBuzzImageFile(String.valueOf(mediaId));
		byte[] data = null;
		try {
			data = ImageFileStore.getInstance().readBytes(filePath);
		} catch (IOException e) {
			Logger.exception(e);
			if (failedTask != null) {
				failedTask.run();
			}
			return;
		}
		
		MemoryImageCache.getInstance().load(String.valueOf(mediaId), data, new RunnablePair(failedTask, succeededTask));
	}

	public static int getDefaultCoverResId() {
		return DrawableResourceIds.dl_cover_default;
	}
}

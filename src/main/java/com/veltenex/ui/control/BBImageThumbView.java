package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalsabex.R;
import com.zalsabex.DrawableResourceIds;
import com.veltenex.util.Logger;
import com.veltenex.data.ImageDisplayRequest;
import com.veltenex.model.TransferMedia;
import com.veltenex.image.BitmapCache;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.ImageCache;
import com.veltenex.session.chat.ChatSessionManager;

import bolts.Task;

/**
 * Base class for all image thumb preview views.
 * It provides basic functionalties for downloading image thumbs, displaying it, etc.
 * 
 */
public class BBImageThumbView extends ImageView {

	/**
	 * Base class for chat image thumbnails. The constructors set thumbPath to "" so it is never
	 * null before setThumbPath.
	 */
	protected String imagePath;
	protected String thumbPath;
	protected String tag;
	protected boolean whisperImage;

	protected long timeStamp;

	/**
	 * Creates a new instance of this view.
	 * 
	 * @param context
	 *            The app context.
	 */
	public BBImageThumbView(Context context) {
		super(context);
		this.thumbPath = "";
		initView();
	}

	public BBImageThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.thumbPath = "";
		initView();
	}

	public BBImageThumbView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.thumbPath = "";
		initView();
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setImagePath(String path) {
		this.imagePath = path;
	}

	/**
	 * Updates the thumbnail path. If the thumbnail is not cached, it is downloaded.
	 * 
	 * @param path
	 *            Path to thumbnail image.
	 */
	public void setThumbPath(String path) {
		// A view fetches its thumb once: the chat list binds its rows again each second, and a
		// thumb that is being fetched, or that the file server lacks, is not asked for again.
		boolean asked = path != null && path.equals(this.thumbPath);
		this.thumbPath = path;

		// check for the thumb in the cache. If it exists, load it
		ImageCache.getInstance();
		// The in-memory cache is checked first. The thumb file on disk is only checked on a cache
		// miss.
		boolean isCacheExist = BitmapCache.getInstance().get(path) != null;
		
		if (!isCacheExist) {
			String cacheFileName = ImagePathResolver.getInstance().getThumbFile(path);
			isCacheExist = ImagePathResolver.getInstance().fileExists(cacheFileName);
		}
		
		if (isCacheExist) {
			Bitmap imageData;

			ImageCache.getInstance();
			imageData = ImageCache.getBitmap(path);
			BitmapDrawable dr = new BitmapDrawable(this.getResources(), imageData);

			int width = (int) this.getResources().getDimension(R.dimen.load_thumb_in_chat_width);
			// Landscape thumbs use the height dimension as their width. A null bitmap keeps the
			// default width.
			if (imageData != null && imageData.getWidth() > imageData.getHeight()) {
				width = (int) this.getResources().getDimension(R.dimen.load_thumb_in_chat_height);
			}

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
			this.setLayoutParams(params);
			setImageDrawable(dr);
		}
		else
		{
			// set it to the loading thumb
			int width = (int) this.getResources().getDimension(R.dimen.load_thumb_in_chat_width);
			// Square placeholder, width by width, until the thumb arrives.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
			this.setLayoutParams(params);

			ImageCache.getInstance();
			setImageResource(DrawableResourceIds.image_preload);
			
			// A null or empty path shows only the placeholder and starts no download.
			if(!TextUtils.isEmpty(path) && !asked) {
				Logger.d("ready to download the thumb:%s", path);
				// The save task and the updater both get the path as of this call. The updater
				// runs on the main executor after the save task.
				SaveFileTask saveTask = new SaveFileTask(thumbPath);
				ThumbPathUpdater updater = new ThumbPathUpdater(this, thumbPath);
				Task.callInBackground(saveTask).continueWith(updater, Task.UI_THREAD_EXECUTOR);
			}
		}
	}

	private void initView() {

		this.setAdjustViewBounds(true);
		this.setOnClickListener(new ThumbClickListener(this));
	}

	public TransferMedia getThumbInfo() {

		TransferMedia mi = new TransferMedia();
		mi.setImageName(imagePath);
		mi.setThumbName(thumbPath);
		mi.setTimestamp(timeStamp);
		mi.setHidden(false);
		return mi;
	}

	public final void displayImage() {
		// Without an image path nothing is fired.
		if (imagePath != null) {
			Logger.d("display image:%s", imagePath);
			TransferMedia media = new TransferMedia();
			media.setImageName(imagePath);
			media.setThumbName(thumbPath);
			media.setLabel(this.tag);
			// Always false here. Subclasses change it by overriding isOutgoing.
			media.setSingle(isOutgoing());
			media.setTimestamp(this.timeStamp);
			media.setHidden(false);
			ImageDisplayRequest request = new ImageDisplayRequest();
			request.view = this;
			request.imagePath = imagePath;
			request.media = media;
			request.local = true;
			ChatSessionManager.getInstance().getImageDisplayEvent().fire(request);
		}
	}
	
	public void setWhisperImage(boolean whisperImage) 
	{
		this.whisperImage = whisperImage;
	}

	/**
	 * Sets the tag for the image.
	 * 
	 * @param tag
	 *            Tag for the image.
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isOutgoing() {
		return false;
	}

}

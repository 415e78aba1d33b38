package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.session.ImagePathResolver;
import com.veltenex.session.RunnablePair;
import com.veltenex.session.imagecache.FileDownloader;

/**
 * One picture of a post, or its thumbnail (the picture's file id plus "_tn"), read from the device
 * or fetched from the file server.
 */
public class BBBuzzTimeLineImageView extends ImageView {
    private String thumbId;

    public BBBuzzTimeLineImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public BBBuzzTimeLineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setPhotoInfo(BBDailyMediaInfo media) {
        show(media.getThumbFileId(), ImagePathResolver.getInstance().getBuzzThumbFile(media.getThumbFileId()));
    }

    /**
     * Shows the picture itself rather than its thumbnail.
     */
    public void setFullImage(BBDailyMediaInfo media) {
        show(media.getFileId(), ImagePathResolver.getInstance().getBuzzImageFile(media.getFileId()));
    }

    private void show(String fileId, String path) {
        thumbId = fileId;
        if (!showFile(path)) {
            setImageDrawable(null);
            FileDownloader.getInstance().download(thumbId, path, new RunnablePair(null, new ThumbLoadedTask(this, thumbId, path)));
        }
    }

    /**
     * Shows the thumbnail fetched for the picture the view still shows.
     */
    final void onThumbLoaded(String loadedId, String path) {
        if (loadedId.equals(thumbId)) {
            showFile(path);
        }
    }

    private boolean showFile(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        }
        return bitmap != null;
    }
}

package com.zalsabex.ui.view.settings.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.message.ImageUrlBuilder;
import com.veltenex.image.BitmapCache;

/**
 * A photo of the latest post, shown from the file server.
 */
final class PhotoBuzzView extends NetworkImageView {
    final BTSettingProfileView view;
    final long itemId;

    PhotoBuzzView(BTSettingProfileView view, Context context, long itemId) {
        super(context);
        this.view = view;
        this.itemId = itemId;
        setScaleType(ScaleType.CENTER_CROP);
    }

    final void setPhotoInfo(BBDailyMediaInfo mediaInfo) {
        setImageUrl(new ImageUrlBuilder(mediaInfo.getMemo()).getImageUrl(), BitmapCache.getInstance().getImageLoader());
    }
}

/*
 * Binds a daily item that carries images and an app reference. The base bind runs first. The
 * single image view then gets the item's media list, and the app tag is filled from a SupportedApp
 * built from the item's app id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.veltenex.model.SupportedApp;
import com.veltenex.image.BitmapCache;
import com.veltenex.util.ViewUtils;

final class BBDLAppItemView extends BBDLBaseDailyItemView {
    /**
     * Initialized after the base constructor returns, so findViewById here sees whatever views
     * that constructor has already added.
     */
    BBBuzzItemSingleImageDisplayView singleImageView = (BBBuzzItemSingleImageDisplayView)findViewById(R.id.dl_item_pic);

    public BBDLAppItemView(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public final void bind() {
        super.bind();
        singleImageView.setPhotoInfo(dailyItem.getReadonlyMediaList());
        // The app tag is shown only when the app id is known. Otherwise it is hidden, so a
        // recycled view drops the previous app.
        SupportedApp app = new SupportedApp(dailyItem.getAppId());
        if (app.found) {
            ViewUtils.setViewVisibility(this, R.id.app_info_tag, View.VISIBLE);
            // The avatar is looked up on each bind rather than kept in a field.
            NetworkImageView appAvatar = (NetworkImageView)findViewById(R.id.app_avatar);
            ViewUtils.setViewText(this, R.id.app_name, app.name);
            appAvatar.setImageUrl(app.iconUrl, BitmapCache.getInstance().getImageLoader());
        } else {
            ViewUtils.setViewVisibility(this, R.id.app_info_tag, View.GONE);
        }
    }
}

/*
 * Shows a daily item whose first media entry holds a memo with a title, description, preview image
 * and layout choice. setData parses that memo into lifeItem, and bind renders it into the big or
 * small layout. A null lifeItem makes bind clear the title and hide both layouts.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.NoSuchElementException;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.R;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bridge.message.ImageUrlBuilder;
import com.veltenex.image.BitmapCache;
import com.veltenex.util.Logger;

final class BBDLLifeItemView extends BBDLBaseDailyItemView{
    /**
     * These lookups run after super(...) returns, once the base constructor has finished.
     */
    RelativeLayout smallLayout = (RelativeLayout)findViewById(R.id.small_layout);
    RelativeLayout bigLayout = (RelativeLayout)findViewById(R.id.big_layout);
    TextView titleView = (TextView)findViewById(R.id.item_title);
    TextView descriptionView = (TextView)findViewById(R.id.item_description);
    NetworkImageView previewImage = (NetworkImageView)findViewById(R.id.img_preview);
    ImageUrlBuilder lifeItem;

    public BBDLLifeItemView(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public final void bind() {
        super.bind();
        // lifeItem is null before any setData call or after setData found no usable media entry,
        // so nothing stale stays on a recycled view.
        if (lifeItem == null) {
            titleView.setText(null);
            bigLayout.setVisibility(View.GONE);
            smallLayout.setVisibility(View.GONE);
            return;
        }
        titleView.setText(lifeItem.getTitle());
        // Exactly one of the two layouts is visible.
        bigLayout.setVisibility(lifeItem.isBigLayout()? View.VISIBLE: View.GONE);
        smallLayout.setVisibility(lifeItem.isBigLayout()? View.GONE: View.VISIBLE);
        descriptionView.setText(lifeItem.getDescription());
        previewImage.setImageUrl(lifeItem.getImageUrl(), BitmapCache.getInstance().getImageLoader());
    }

    @Override
    public final void setData(BBDailyLifeItemInfo data) {
        super.setData(data);
        BBDailyMediaInfo media = null;
        try {
            // Only the first media entry is read; an empty list throws NoSuchElementException,
            // which is caught below.
            media = data.getReadonlyMediaList().iterator().next();
        } catch (IllegalStateException e) {
            Logger.logException(e);
            // Reset instead of kept, so the next bind does not render the previous item's memo.
            lifeItem = null;
            return;
        } catch (NoSuchElementException e) {
            Logger.logException(e);
            lifeItem = null;
            return;
        }
        // bind later reads the title, description, image URL and big-layout flag from this
        // builder.
        lifeItem = new ImageUrlBuilder(media.getMemo());
    }
}

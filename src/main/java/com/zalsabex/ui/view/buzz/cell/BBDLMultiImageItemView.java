/*
 * Row for a daily-life item with several images; on each bind it hands the item's media list to a
 * multi-image view.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;

import com.zalsabex.R;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;

final class BBDLMultiImageItemView extends BBDLBaseDailyItemView {
    /**
     * Field initializers run after the superclass constructor, so the row's layout already exists
     * when this lookup runs.
     */
    BBBuzzItemMultiImageDisplayView multiImageView = (BBBuzzItemMultiImageDisplayView)findViewById(R.id.dl_item_pic);

    public BBDLMultiImageItemView(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public final void bind() {
        super.bind();
        this.multiImageView.setPhotoInfo(this.dailyItem.getReadonlyMediaList());
    }
}

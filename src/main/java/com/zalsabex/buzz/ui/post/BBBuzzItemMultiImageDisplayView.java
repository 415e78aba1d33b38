package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.util.ConfigLimits;

import java.util.Collection;

/**
 * The pictures of a post with several pictures, three to a row; a tap opens the one tapped in the
 * image browser.
 */
public class BBBuzzItemMultiImageDisplayView extends GridLayout {

    public BBBuzzItemMultiImageDisplayView(Context context) {
        this(context, null);
    }

    public BBBuzzItemMultiImageDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setPhotoInfo(Collection<BBDailyMediaInfo> mediaList) {
        removeAllViews();
        int index = 0;
        for (BBDailyMediaInfo media : mediaList) {
            BBBuzzTimeLineImageView imageView = new BBBuzzTimeLineImageView(getContext());
            imageView.setPhotoInfo(media);
            imageView.setOnClickListener(new ImageOpenClickListener(media.getItemInfo().getItemId(), index));
            LayoutParams params = new LayoutParams();
            params.width = ConfigLimits.limit50 * 2;
            params.height = ConfigLimits.limit50 * 2;
            params.setMargins(ConfigLimits.limit2, ConfigLimits.limit2, ConfigLimits.limit2, ConfigLimits.limit2);
            addView(imageView, params);
            index++;
        }
    }

    public void onDestroy() {
        for (int i = 0; i < getChildCount(); i++) {
            ((BBBuzzTimeLineImageView) getChildAt(i)).setImageDrawable(null);
        }
    }
}

package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.util.ConfigLimits;

import java.util.Collection;
import java.util.Iterator;

/**
 * The picture of a post with one picture; a tap opens it in the image browser.
 */
public class BBBuzzItemSingleImageDisplayView extends FrameLayout {
    private final BBBuzzTimeLineImageView imageView;

    public BBBuzzItemSingleImageDisplayView(Context context) {
        this(context, null);
    }

    public BBBuzzItemSingleImageDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new BBBuzzTimeLineImageView(context);
        addView(imageView, new LayoutParams(ConfigLimits.limit50 * 4, ConfigLimits.limit50 * 4));
    }

    public void setPhotoInfo(Collection<BBDailyMediaInfo> mediaList) {
        Iterator<BBDailyMediaInfo> iterator = mediaList.iterator();
        if (iterator.hasNext()) {
            BBDailyMediaInfo media = iterator.next();
            imageView.setPhotoInfo(media);
            imageView.setOnClickListener(new ImageOpenClickListener(media.getItemInfo().getItemId(), 0));
        }
    }

    public void onDestroy() {
        imageView.setImageDrawable(null);
    }
}

package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.veltenex.image.BitmapCache;
import com.veltenex.ui.control.BBImageThumbView;

/**
 * A picture message: its thumb (a tap shows the picture), and below it the app the picture was
 * sent from, when there is one.
 */
public final class BBImageItemUIView extends LinearLayout {
    private final BBImageThumbView thumbView;
    private final LinearLayout appRow;
    private final NetworkImageView appIcon;
    private final TextView appName;

    public BBImageItemUIView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        thumbView = new BBImageThumbView(context);
        // the thumb sizes itself for a RelativeLayout
        RelativeLayout thumbHolder = new RelativeLayout(context);
        thumbHolder.addView(thumbView);
        addView(thumbHolder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        appRow = new LinearLayout(context);
        appIcon = new NetworkImageView(context);
        appName = new TextView(context);
        appRow.addView(appIcon);
        appRow.addView(appName);
        addView(appRow);
    }

    /** The group row passes a number of its kind; the row looks the same with it. */
    public BBImageItemUIView(Context context, int kind) {
        this(context);
    }

    /** A long press on the picture, which takes the taps, is the row's. */
    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        super.setOnLongClickListener(listener);
        thumbView.setOnLongClickListener(listener);
    }

    public void setImageInfo(String thumbName, String imageName, String tag, long createTime) {
        thumbView.setImagePath(imageName);
        thumbView.setTag(tag);
        thumbView.setTimeStamp(createTime);
        thumbView.setThumbPath(thumbName);
    }

    public void setAppInfo(String name, String iconUrl) {
        appName.setText(name);
        appIcon.setImageUrl(iconUrl, BitmapCache.getInstance().getImageLoader());
        appRow.setVisibility(VISIBLE);
    }

    public void clearAppInfo() {
        appName.setText(null);
        appRow.setVisibility(GONE);
    }
}

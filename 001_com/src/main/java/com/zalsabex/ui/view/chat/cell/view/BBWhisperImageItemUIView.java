package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.veltenex.ui.control.BBImageThumbView;

/**
 * A whisper picture message: its thumb, marked as a whisper picture, with the message's tag.
 */
public final class BBWhisperImageItemUIView extends RelativeLayout {
    private final BBImageThumbView thumbView;

    /** The group and club rows pass a number of their kind; the row looks the same with it. */
    public BBWhisperImageItemUIView(Context context, int kind, String tag) {
        super(context);
        thumbView = new BBImageThumbView(context);
        thumbView.setWhisperImage(true);
        thumbView.setTag(tag);
        addView(thumbView);
    }

    public void setImageInfo(String thumbName, String imageName) {
        thumbView.setImagePath(imageName);
        thumbView.setThumbPath(thumbName);
    }
}

package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.bars.R;

/**
 * A bar's icon, named by its file on the file server; the placeholder stands in until one is set.
 */
public class BTBarAvatarView extends ImageView {

    private String mAvatarId;

    public BTBarAvatarView(Context context) {
        this(context, null);
    }

    public BTBarAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.bt_bar_icon_default);
    }

    public void setAvatarId(String avatarId) {
        mAvatarId = avatarId;
    }

    public String getAvatarId() {
        return mAvatarId;
    }
}

package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zalsabex.R;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.util.ResourceUtils;
import android.view.View;

final class BuzzActionButton extends FrameLayout {

    private ImageButton button;
    private BBBadgeView badge;

    public BuzzActionButton(Context context)
    {
        super(context);
        inflate(context, R.layout.bbactionbar_item_with_noti, this);
        button = (ImageButton)findViewById(R.id.myactionbar_item_btn);
        badge = (BBBadgeView)findViewById(R.id.menuitem_badge);
        badge.setMaxNumber(10 + 0);
    }

    public final void setIconResource(int resId)
    {
        button.setImageDrawable(ResourceUtils.getDrawable(resId));
    }

    public final void setBadgeCount(int count)
    {
        if (count <= 0)
        {
            badge.setVisibility(View.GONE);
        } else
        {
            badge.setText(String.valueOf(count));
            badge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setOnClickListener(android.view.View.OnClickListener listener)
    {
        button.setOnClickListener(listener);
    }
}

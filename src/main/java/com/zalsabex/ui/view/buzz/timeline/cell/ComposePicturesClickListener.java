package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.buzz.compose.ComposeMenuClickListener;

/**
 * The timeline's shortcut to write a picture post (the compose menu's item 2).
 */
final class ComposePicturesClickListener implements View.OnClickListener
{
    final ComposeItemView item;
    final Context context;

    ComposePicturesClickListener(ComposeItemView item, Context context)
    {
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        new ComposeMenuClickListener(context, ComposeItemView.SOURCE_TIMELINE).onMenuItemClick(Integer.valueOf(2));
    }
}

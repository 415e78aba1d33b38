package com.zalsabex.ui.view.buzz.timeline.cell;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.buzz.compose.ComposeMenuClickListener;

/**
 * The timeline's shortcut to write a voice post (the compose menu's item 3).
 */
final class ComposeVoiceClickListener implements View.OnClickListener
{
    final ComposeItemView item;
    final Context context;

    ComposeVoiceClickListener(ComposeItemView item, Context context)
    {
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {
        new ComposeMenuClickListener(context, ComposeItemView.SOURCE_TIMELINE).onMenuItemClick(Integer.valueOf(3));
    }
}

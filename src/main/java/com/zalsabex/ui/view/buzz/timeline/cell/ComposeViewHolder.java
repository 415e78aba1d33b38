package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;
import android.widget.TextView;

/**
 * The views of the compose row, kept as the row's tag.
 */
final class ComposeViewHolder
{
    final ComposeItemView item;
    TextView dayText;
    TextView monthText;
    View timelineBg;

    ComposeViewHolder(ComposeItemView item)
    {
        this.item = item;
    }
}

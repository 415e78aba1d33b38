/*
 * Handles taps on the hidden-count row by switching the model's expansion and then rebuilding the
 * section's rows from the new cells.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;

final class CommentLikeToggleListener implements View.OnClickListener
{
    final CommentLikeAdapter owner;

    CommentLikeToggleListener(CommentLikeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        this.owner.owner.model.toggleExpanded();
        this.owner.owner.refresh();
    }
}

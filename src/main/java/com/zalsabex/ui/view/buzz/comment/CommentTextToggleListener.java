/*
 * Handles taps on the hidden-count row by switching the model's expansion, then rebuilding the
 * panel's rows from the new cells.
 */
package com.zalsabex.ui.view.buzz.comment;

import android.view.View;

final class CommentTextToggleListener implements View.OnClickListener
{
    final CommentTextAdapter adapter;

    CommentTextToggleListener(CommentTextAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        this.adapter.panel.model.toggleExpanded();

        this.adapter.panel.refresh();
    }
}

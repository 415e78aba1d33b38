package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

/**
 * The delete button of the user's own posted post asks before deleting it.
 */
final class DeleteClickListener implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;

    DeleteClickListener(BBDLTimeLineBuddyItemHost host)
    {
        this.host = host;
    }

    @Override
    public final void onClick(View view)
    {
        host.showDeleteConfirm(view);
    }
}

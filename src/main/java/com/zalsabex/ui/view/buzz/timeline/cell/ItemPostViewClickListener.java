/*
 * Opens a shared forum post when clicked, passing the bar, thread and post ids from the
 * ForumShareInfo given at construction.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.model.share.ForumShareInfo;

final class ItemPostViewClickListener
implements View.OnClickListener
{
    final BBDLTimeLineBuddyItemHost host;
    final ForumShareInfo post;

    ItemPostViewClickListener(BBDLTimeLineBuddyItemHost host, ForumShareInfo post)
    {
        this.host = host;
        this.post = post;
    }

    @Override
    public final void onClick(View view)
    {
        // The bar-enabled flag is read from the update manager on each click, so a change to it
        // applies without recreating the listener.
        BarAPI.navigatePostView(view, this.post.getBarId(), this.post.getThreadId(), AppUpdateManager.getInstance().isBarEnabled(), this.post.getPostId());
    }
}

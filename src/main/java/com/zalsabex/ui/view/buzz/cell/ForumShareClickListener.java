/*
 * Opens the shared forum post in the bar viewer. It passes the tapped view, the bar, thread and
 * post ids from the cell's ForumShareInfo, and whether bars are enabled.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.zalsabex.update.AppUpdateManager;

final class ForumShareClickListener implements View.OnClickListener
{
	final ForumShareItemView cell;
	
	ForumShareClickListener(final ForumShareItemView cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View v)
	{
		BarAPI.navigatePostView(
			v,
			cell.forumShare.getBarId(),
			cell.forumShare.getThreadId(),
			AppUpdateManager.getInstance().isBarEnabled(),
			cell.forumShare.getPostId());
	}
}

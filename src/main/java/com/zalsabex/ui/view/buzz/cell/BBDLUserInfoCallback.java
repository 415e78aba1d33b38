package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.session.AvatarManager;

/**
 * The poster's profile arrived: the row shows his name and avatar if it still shows his post.
 */
final class BBDLUserInfoCallback implements Runnable
{
	final BBDLFetchUserTask task;

	BBDLUserInfoCallback(final BBDLFetchUserTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		BBDLBaseDailyItemView view = task.view;
		if (view.dailyItem != null && view.dailyItem.getUserId() == view.userId)
		{
			view.avatar.setAvatarId(AvatarManager.getInstance().getUserInfo(view.userId).getAvatar());
			view.updateNameLabel();
		}
	}
}

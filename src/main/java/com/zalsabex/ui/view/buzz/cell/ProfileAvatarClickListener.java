/*
 * Sends a tap on a post's avatar to a profile screen or an app event, reading the post's source
 * flags at click time.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.session.bridge.ChatBridge;

/**
 * Uses the same routing as ProfileClickListener: public account first, then club, then the avatar
 * event.
 */
final class ProfileAvatarClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	ProfileAvatarClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		// Checked first, so a post flagged as both public account and club opens the user page.
		if (itemView.dailyItem.isFromPublicAccount())
		{
			BTUserInfoActivity.start(itemView.getContext(), itemView.dailyItem.getUserId());
		}
		else if (itemView.dailyItem.isFromClub())
		{
			BTClubProfileActivity.showProfile(itemView.getContext(), itemView.dailyItem.getClubId());
		}
		else
		{
			// With neither flag set, this fires the avatar event with the author's user id.
			ChatBridge.getInstance().itemEvents.avatarClickEvent().fire(Integer.valueOf(itemView.dailyItem.getUserId()));
		}
	}
}

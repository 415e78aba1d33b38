/*
 * Sends a tap on the author to one of three targets, checked in this order. A public account opens
 * the user info screen, a club post opens the club profile, and any other post fires the
 * avatar-click event with the user id.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.ui.view.profile.BTUserInfoActivity;
import com.veltenex.session.bridge.ChatBridge;

final class ProfileClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	ProfileClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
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
			ChatBridge.getInstance().itemEvents.avatarClickEvent().fire(Integer.valueOf(itemView.dailyItem.getUserId()));
		}
	}
}

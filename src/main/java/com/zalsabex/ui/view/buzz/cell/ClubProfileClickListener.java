/*
 * Opens the club profile for the club id that the avatar share cell cached in its last setData
 * call, using that cell's context.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.club.ui.profile.BTClubProfileActivity;

final class ClubProfileClickListener implements View.OnClickListener
{
	final AvatarShareItemView cell;
	
	ClubProfileClickListener(final AvatarShareItemView cell)
	{
		this.cell = cell;
	}

	@Override
	public final void onClick(View v)
	{
		BTClubProfileActivity.showProfile(cell.getContext(), cell.clubId);
	}
}

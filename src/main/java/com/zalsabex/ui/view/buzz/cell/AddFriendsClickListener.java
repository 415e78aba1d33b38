package com.zalsabex.ui.view.buzz.cell;

import android.content.Intent;
import android.view.View;

import com.zalsabex.ui.view.buddy.add.lookaround.BTBuddyLookAroundActivity;

/**
 * The empty friends feed offers to find people to add as friends (Look Around).
 */
final class AddFriendsClickListener implements View.OnClickListener
{
	final BBDLEmptyFriendsItemFactory owner;

	AddFriendsClickListener(final BBDLEmptyFriendsItemFactory owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		owner.context.startActivity(new Intent(owner.context, BTBuddyLookAroundActivity.class));
	}
}

/*
 * Ignores the clicked view and passes the post view it was built with to the static
 * showOptionsMenu on BBDLBaseDailyItemView.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

/**
 * Forwards to the item view's "more" action.
 */
final class ItemActionTriggerClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	ItemActionTriggerClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		BBDLBaseDailyItemView.showOptionsMenu(itemView);
	}
}

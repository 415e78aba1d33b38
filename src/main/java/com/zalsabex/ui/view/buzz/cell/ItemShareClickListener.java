/*
 * Opens the resend menu for this item through the base item view's static helper, whichever view
 * was tapped.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

final class ItemShareClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	ItemShareClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		BBDLBaseDailyItemView.showResendMenu(itemView);
	}
}

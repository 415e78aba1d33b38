/*
 * Opens the rate popup for the item, anchored to the tapped view, through the base item view's
 * static helper.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

final class ItemActionClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	ItemActionClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		BBDLBaseDailyItemView.showRatePopup(itemView, v);
	}
}

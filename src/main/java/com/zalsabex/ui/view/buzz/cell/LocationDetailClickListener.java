/*
 * Starts the map location detail screen with the item's location info, using the item view's
 * context rather than the tapped view's.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;

final class LocationDetailClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	LocationDetailClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		BBMapLocationDetailActivity.start(itemView.getContext(), itemView.dailyItem.getLocationInfo());
	}
}

/*
 * On long press, fires the location long-click event with a Pair of the code 1004 and the item's
 * location address. It returns true so the long press is consumed and no normal click follows it.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.util.Pair;
import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

final class ItemLongClickListener implements View.OnLongClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	ItemLongClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final boolean onLongClick(View v)
	{
		ChatBridge.getInstance().itemEvents.locationLongClickEvent().fire(new Pair(Integer.valueOf(1004), itemView.dailyItem.getLocationInfo().address));
		return true;
	}
}

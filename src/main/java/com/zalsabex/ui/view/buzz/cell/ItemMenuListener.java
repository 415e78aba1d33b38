/*
 * Handles the item menu. Id 1001 posts the item again with a fresh time and the last known
 * location, id 1002 asks to confirm deletion, and other ids are ignored.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.model.RequestId;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.TimeUtil;

final class ItemMenuListener implements MenuItemSelectionListener
{
	final BBDLBaseDailyItemView itemView;
	
	ItemMenuListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onMenuItemClick(Object aMenuId)
	{
		// The menu id must be an Integer, because a null or another type throws on this cast.
		switch ((Integer) aMenuId)
		{
			case 1001:
				itemView.dailyItem.setTimeStamp(TimeUtil.getCurrentTime());
				// With no last location, the item keeps its earlier coordinates but still gets the
				// new time stamp.
				final Location location = LocationService.getInstance().getLastLocation();
				if (location != null)
				{
					itemView.dailyItem.setLongitude(location.getLongitude());
					itemView.dailyItem.setLatitude(location.getLatitude());
				}
				// The item is saved locally before it is enqueued, and the shared event fires last
				// with the item id.
				DailyLifeManager.getInstance().saveItem(itemView.dailyItem);
				final RequestId r = new RequestId(itemView.dailyItem.getItemId());
				DailyLifeSender.getInstance().enqueue(r, itemView.dailyItem);
				ChatBridge.getInstance().itemSharedEvent().fire(Long.valueOf(itemView.dailyItem.getItemId()));
				break;
				
			case 1002:
				BBDLBaseDailyItemView.showDeleteConfirm(itemView);
				break;
		}
	}
}

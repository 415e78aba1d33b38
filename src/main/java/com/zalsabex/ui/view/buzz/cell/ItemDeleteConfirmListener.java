/*
 * When the delete dialog is confirmed, removes the item locally and sends a delete through
 * ItemSendDispatcher. A cancel does nothing.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ItemDeleteConfirmListener implements ConfirmBoxCallback
{
	final BBDLBaseDailyItemView itemView;
	
	ItemDeleteConfirmListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean cancelled)
	{
		if (!cancelled)
		{
			// The same RequestId is used for both calls, so the local delete and the sent delete
			// carry one id value.
			final RequestId r = new RequestId();
			DailyLifeManager.getInstance().deleteItem(r.getValue(), itemView.dailyItem.getItemId());
			ItemSendDispatcher.getInstance().sendDelete(r, itemView.dailyItem.getItemId());
		}
	}
}

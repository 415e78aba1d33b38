/*
 * On tap, checks whether the item is liked and, only when it is not, opens the delete confirmation
 * through the base item view. A tap on a liked item does nothing.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.dailylife.DailyLifeManager;

final class ItemLikeClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	ItemLikeClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		final long id = itemView.dailyItem.getItemId();
		if (!DailyLifeManager.getInstance().isLiked(id))
		{
			BBDLBaseDailyItemView.showDeleteConfirm(itemView);
		}
	}
}

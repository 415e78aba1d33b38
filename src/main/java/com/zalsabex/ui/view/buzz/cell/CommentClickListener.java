/*
 * On tap, fires the comment-click event with a Pair holding the item id and the vertical screen
 * centre of the item's info area, so a listener can place its response near that row.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

final class CommentClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	CommentClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		final Rect rect = new Rect();
		itemView.infoArea.getGlobalVisibleRect(rect);
		
		@SuppressWarnings("rawtypes")
		Pair pair = new Pair(itemView.dailyItem.getItemId(), rect.centerY());
		
		ChatBridge.getInstance().itemEvents.commentClickEvent().fire(pair);
	}
}

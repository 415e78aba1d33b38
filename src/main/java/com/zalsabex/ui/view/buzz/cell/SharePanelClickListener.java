package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.session.bridge.ChatBridge;

/**
 * A tap on a game's shared page opens the post, where the page can be followed.
 */
final class SharePanelClickListener implements View.OnClickListener
{
	final BBDLGameShareItemView itemView;

	/**
	 * The page's description, title and share type are shown by the post itself.
	 */
	SharePanelClickListener(final BBDLGameShareItemView itemView, final String description, final String title, final int shareType)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		ChatBridge.getInstance().buzzEvents.onItemClick().fire(Long.valueOf(itemView.dailyItem.getItemId()));
	}
}

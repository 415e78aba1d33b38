/*
 * Opens the privacy list screen for this item's id. The item view's context is cast to an
 * Activity, so the view must have been inflated from an activity.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.app.Activity;
import android.view.View;

import com.zalsabex.ui.view.buzz.post.privacy.BTBuzzPrivacyListActivity;

final class PrivacyListClickListener implements View.OnClickListener
{
	final BBDLBaseDailyItemView itemView;
	
	PrivacyListClickListener(final BBDLBaseDailyItemView itemView)
	{
		this.itemView = itemView;
	}

	@Override
	public final void onClick(View v)
	{
		BTBuzzPrivacyListActivity.start((Activity) itemView.getContext(), itemView.dailyItem.getItemId());
	}
}

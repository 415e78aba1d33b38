/*
 * Home button handler. In pager mode it removes the pager, hides the bottom bar and shows the grid
 * again. Otherwise it closes the activity.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Listener for ActionBar home button actions.
 */
final class ViewPagerCloseListener implements View.OnClickListener
{
	final BBGalleryAlbumMultipleSelectView view;

	ViewPagerCloseListener(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) 
	{
		if (view.viewPager != null)
		{
			view.viewPager.setVisibility(View.GONE);
			view.viewPager.removeAllViews();
			((FrameLayout)view.getParent()).removeView(view.viewPager);
			// Clearing viewPager switches the indicator and the animation listeners back to grid
			// behaviour, and makes the next home tap close the activity.
			view.viewPager = null;
			view.bottomBar.setVisibility(View.GONE);
			view.listView.setVisibility(View.VISIBLE);
		}
		else
		{
			view.finishActivity();
		}
	}
}

/*
 * Toggles the image shown in the pager. It updates selectedPaths, the item's selected flag, the
 * matching grid cell when one is found, and the check box, then refreshes the indicator. Adding is
 * refused with a toast once maxSelectionCount paths are chosen. If an image tap hid the action
 * bar, the bar slides back in.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;

import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;
import com.veltenex.util.ResourceUtils;

/**
 * Click listener for the selection checkbox in the bottom bar.
 */
final class CheckBoxClickListener implements View.OnClickListener
{
	final BBGalleryAlbumMultipleSelectView view;

	CheckBoxClickListener(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v) 
	{
		int i = view.viewPager.getCurrentItem();
		GalleryImageItem item = view.albumItems.get(i);
		String key = item.getPath();
		if (view.selectedPaths.contains(key))
		{
			// Grid cells are tagged with their path. findViewWithTag returns null when no matching
			// cell is in the list, and then only the item flag changes.
			BBGalleryMultipleImageItemView bView = (BBGalleryMultipleImageItemView)view.listView.findViewWithTag(key);
			if (bView != null)
			{
				bView.setSelected(false);
			}
			
			view.selectedPaths.remove(key);
			item.setSelected(false);
			view.checkBox.setSelected(false);
		}
		else
		{
			if (view.selectedPaths.size() >= view.maxSelectionCount)
			{
				ToastManager.showToast(ResourceUtils.getFormattedString(R.string.label_exceeded_max_images, view.maxSelectionCount));
				return;
			}
			
			view.selectedPaths.add(key);
			BBGalleryMultipleImageItemView bView = (BBGalleryMultipleImageItemView)view.listView.findViewWithTag(key);
			if (bView != null)
			{
				bView.setSelected(true);
			}
			
			item.setSelected(true);
			view.checkBox.setSelected(true);
		}
		view.setIndicatorText(view.selectedPaths.size(), view.maxSelectionCount);
		
		if (view.m_actionBar.getVisibility() == View.GONE)
		{
			view.m_actionBar.startAnimation(view.showBarAnimation);
		}
	}
}

/*
 * Done button that sends the chosen paths back to the calling activity. When filtering is allowed
 * and exactly one non-GIF path is chosen, it opens the image helper instead, and the result
 * returns through SelectConfirmListener. If fewer paths than minSelectionCount are chosen, it
 * shows a toast and keeps the screen open. Otherwise the paths go back as the selected_images
 * extra with RESULT_OK.
 */
package com.veltenex.ui.gallery.album;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalsabex.DrawableResourceIds;
import com.zalsabex.R;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.ui.gallery.album.model.GalleryImageItem;
import com.veltenex.ui.gallery.album.view.BBGalleryMultipleImageItemView;

/**
 * Action for multiple select done button.
 */
final class OkButtonAction extends BadgeItem
{
	final BBGalleryAlbumMultipleSelectView view;

	OkButtonAction(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final int getDrawable() 
	{
		return DrawableResourceIds.ok_btn;
	}

	@Override
	public final void doAction(View v) 
	{
		boolean edit = view.arguments.getBoolean("allow_filter");
		if (view.selectedPaths.size() == 1 && edit)
		{
			if (!view.selectedPaths.get(0).toLowerCase().endsWith(".gif")) // gifs are returned without filtering
			{
				view.pickerHelper.open(view.selectedPaths.get(0));
			}
			else
			{
				Intent intent = new Intent();
				intent.putStringArrayListExtra("selected_images", view.selectedPaths);
				view.getActivity().setResult(Activity.RESULT_OK, intent);
				view.finishActivity();
			}
		}
		else if (view.selectedPaths.size() < view.minSelectionCount)
		{
			ToastManager.showToastResource(R.string.hud_flash_two_photos_required);
		}
		else
		{
			if (view.viewPager != null)
			{
				// In pager mode with nothing chosen, and a minimum of 0, the image being viewed is
				// selected first, so done returns that one image. For example, page 5 returns the
				// path of albumItems item 5.
				if (view.selectedPaths.size() == 0)
				{
					int i = view.viewPager.getCurrentItem();
					GalleryImageItem item = view.albumItems.get(i);
					view.selectedPaths.add(item.getPath());
					view.setIndicatorText(1, view.maxSelectionCount);
					BBGalleryMultipleImageItemView bView = (BBGalleryMultipleImageItemView)view.listView.findViewWithTag(item.getPath());
					if (bView != null)
					{
						bView.setSelected(true);
					}
					item.setSelected(true);
					view.checkBox.setSelected(true);
				}
			}			
			Intent intent = new Intent();
			intent.putStringArrayListExtra("selected_images", view.selectedPaths);
			view.getActivity().setResult(Activity.RESULT_OK, intent);
			view.finishActivity();
		}		
	}
}

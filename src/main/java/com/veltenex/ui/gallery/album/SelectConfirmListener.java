/*
 * Receives the image helper's result for multiple select. On RESULT_OK it replaces selectedPaths
 * with a new list holding only the returned path and finishes, sending that list as the
 * selected_images extra. Any other code is ignored, and the screen stays open.
 */
package com.veltenex.ui.gallery.album;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

import java.util.ArrayList;

/**
 * Image helper callback for multiple select.
 */
final class SelectConfirmListener implements EditSuccessCallback
{
	final BBGalleryAlbumMultipleSelectView view;

	SelectConfirmListener(BBGalleryAlbumMultipleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void run(int code, Object data) 
	{
		if (code == Activity.RESULT_OK)
		{
			String path = (String)data;
			view.selectedPaths = new ArrayList<String>();
			view.selectedPaths.add(path);
			Intent intent = new Intent();
			intent.putStringArrayListExtra("selected_images", view.selectedPaths);
			view.getActivity().setResult(Activity.RESULT_OK, intent);
			view.finishActivity();
		}
	}
}

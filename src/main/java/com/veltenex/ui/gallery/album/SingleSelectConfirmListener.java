/*
 * Finishes single select with RESULT_OK and the given path as the selected_image extra, whatever
 * code it receives. The single-select view calls it directly with -1 for GIFs and also hands it to
 * the image helper.
 */
package com.veltenex.ui.gallery.album;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.base.EditSuccessCallback;

/*
 * Image helper callback for single select.
 */
final class SingleSelectConfirmListener implements EditSuccessCallback
{
	final BBGalleryAlbumSingleSelectView view;

	SingleSelectConfirmListener(BBGalleryAlbumSingleSelectView view)
	{
		this.view = view;
	}

	@Override
	public final void run(int subCode, Object data)
	{
		view.selectedImage = (String)data;
		Intent intent = new Intent();
		intent.putExtra("selected_image", view.selectedImage);
		view.getActivity().setResult(Activity.RESULT_OK, intent);
		view.finishActivity();
	}
}
